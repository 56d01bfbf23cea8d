/*
 * Robolectric tests that drive the app from the watch side. WatchHost.start() sends the start
 * broadcast, buttons are tapped through the ScupButton stub, and the CameraActivity a tap launches
 * is built from the recorded intent. top() drains the main looper before it reads the newest
 * dialog, so posted onCreate calls and zero-delay shots have already run. resetApp clears the
 * static state that the singletons and the stub's screen stack keep between tests.
 */
package com.fk.studios;

import static com.fk.studios.WatchHost.start;
import static com.fk.studios.WatchHost.top;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.fk.studios.control.MyObserver;
import com.fk.studios.gear.CaptureDialog;
import com.fk.studios.gear.CaptureModeSelectionDialog;
import com.fk.studios.gear.ImageViewDialog;
import com.fk.studios.model.GearCameraInfo;
import com.fk.studios.model.GearSharePreference;
import com.fk.studios.model.Globals;
import com.fk.studios.phone.CameraActivity;
import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GearCameraTest {
    /**
     * These are the button indexes on the mode screen, in the order its buttons are made.
     */
    private static final int SETTINGS = 0, CAPTURE = 1, MULTI = 2, BACK = 3;

    @Before
    public void resetApp() {
        // Finishing each shown dialog runs its onDestroy. The observer list, capture id and static
        // mGearPreference field are then cleared so no test sees another's state.
        for (ScupDialog dialog : ScupDialog.getShownDialogs()) {
            dialog.finish();
        }
        MyObserver.getInstance().deleteObservers();
        Globals.getInstance().setCaptureActivityId(-1);
        ReflectionHelpers.setStaticField(GearSharePreference.class, "mGearPreference", null);
    }

    private static ScupButton button(ScupDialog dialog, int index) {
        // Widgets are kept in creation order, so an index picks a fixed button; the cast fails if
        // a label sits at that index.
        return (ScupButton) dialog.getWidgets().get(index);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a capture button on the mode screen and runs the CameraActivity it starts. */
    private static ActivityController<CameraActivity> tapCapture(ScupDialog modeScreen, int which) {
        // setup() takes the activity through create, start and resume, so it has opened the camera
        // and registered as an observer before the controller is returned.
        button(modeScreen, which).tap();
        Intent started = nextStarted();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CameraActivity.class, started).setup();
    }

    private static File[] pictures() {
        // Idling first runs anything already due, such as a zero-delay shot; a missing directory
        // counts as no pictures.
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    private static Camera camera(ActivityController<CameraActivity> controller) {
        // Read from the private field so the shadow camera's parameters and release state can be
        // checked.
        return ReflectionHelpers.getField(controller.get(), "mCamera");
    }

    @Test
    public void hostStartShowsModeScreenWithItsButtons() {
        ScupDialog screen = start();
        assertTrue(screen instanceof CaptureModeSelectionDialog);
        assertEquals(4, screen.getWidgets().size());
        for (int i = 0; i < 4; i++) {
            assertEquals(3, button(screen, i).getBackgroundImageIds().length);
        }
        // CameraActivity later passes this stored id to the ImageViewDialog.
        assertEquals(screen.getId(), Globals.getInstance().getCaptureDialogId());
        button(screen, BACK).tap();
        // Back leaves no observer registered on MyObserver.
        assertEquals(0, MyObserver.getInstance().countObservers());
    }

    @Test
    public void singleCaptureSavesOnePhotoAndShowsIt() {
        tapCapture(start(), CAPTURE);
        ScupDialog shutter = top();
        assertTrue(shutter instanceof CaptureDialog);
        // With no timer stored, the shot is posted with zero delay and runs when pictures() idles
        // the looper.
        button(shutter, 0).tap();
        assertEquals(1, pictures().length);
        assertTrue(top() instanceof ImageViewDialog);
        assertFalse(ScupDialog.getShownDialogs().contains(shutter));
        top().pressBack();
        // The single-mode shutter already finished and unregistered, so it is not counted.
        assertEquals(2, MyObserver.getInstance().countObservers()); // mode screen and camera
    }

    @Test
    public void multiCaptureKeepsShutterOpen() {
        tapCapture(start(), MULTI);
        ScupDialog shutter = top();
        button(shutter, 0).tap();
        // Each tap broadcasts mode 2 while the shutter stays shown, so two taps give two files.
        button(shutter, 0).tap();
        assertEquals(2, pictures().length);
        assertTrue(ScupDialog.getShownDialogs().contains(shutter));
    }

    @Test
    public void showOnPhoneOpensThePhotoInTheViewer() {
        tapCapture(start(), CAPTURE);
        button(top(), 0).tap();
        button(top(), 1).tap();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pictures()[0]), view.getData());
        assertEquals("image/*", view.getType());
        // A viewer built without a bitmap through the three-argument constructor must still start
        // an activity from its button 1.
        new ImageViewDialog(RuntimeEnvironment.getApplication(), null, 0);
        button(top(), 1).tap();
        assertNotNull(nextStarted());
    }

    @Test
    public void backFinishesCameraAndClosesEveryScreen() {
        ScupDialog modeScreen = start();
        ActivityController<CameraActivity> camera = tapCapture(modeScreen, MULTI);
        button(top(), 0).tap();
        // Back on the mode screen while the camera runs must mark the activity as finishing.
        button(modeScreen, BACK).tap();
        assertTrue(camera.get().isFinishing());
        // isFinishing only marks the activity; its onDestroy, which releases the camera and
        // broadcasts 99, runs when the controller destroys it.
        camera.pause().stop().destroy();
        assertEquals(-1, Globals.getInstance().getCaptureActivityId());
        assertEquals(-1, Globals.getInstance().getCaptureDialogId());
        assertTrue(ScupDialog.getShownDialogs().isEmpty());
        assertTrue(shadowOf(camera(camera)).isReleased());
    }

    @Test
    public void secondCaptureTapWhileCameraRunsStartsNoActivity() {
        ScupDialog modeScreen = start();
        tapCapture(modeScreen, CAPTURE);
        // While the camera activity runs, a second capture tap must not launch another one.
        button(modeScreen, MULTI).tap();
        assertNull(nextStarted());
    }

    @Test
    public void storedSettingsReachTheCamera() {
        // These settings are stored before the camera starts, and capture() reads them on the
        // first tap.
        GearCameraInfo info = new GearCameraInfo(Camera.Parameters.FLASH_MODE_ON, 3);
        info.setmSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
        info.setCaptureSound(false);
        GearSharePreference.getInstance(RuntimeEnvironment.getApplication()).setCameraInfo(info);

        ActivityController<CameraActivity> camera = tapCapture(start(), CAPTURE);
        button(top(), 0).tap();
        // The 3 s timer gives a 3000 ms delay: at 2900 ms nothing is saved, and 100 ms more
        // triggers the shot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, pictures().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pictures().length);

        Camera.Parameters parameters = camera(camera).getParameters();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, parameters.getFlashMode());
        assertEquals(Camera.Parameters.SCENE_MODE_NIGHT, parameters.getSceneMode());
        assertFalse(((ShadowCamera) shadowOf(camera(camera))).isShutterSoundEnabled());
    }

    @Test
    public void settingsAreStoredAndUsedForTheNextPhoto() {
        ScupDialog modeScreen = start();
        button(modeScreen, SETTINGS).tap();
        ScupDialog settings = top();
        // These taps move flash from auto to on and the timer from 0 to 3, and each change is
        // saved at once.
        button(settings, 0).tap();
        button(settings, 1).tap();
        settings.pressBack();
        assertEquals(modeScreen, top());
        GearCameraInfo info = GearSharePreference.getInstance(RuntimeEnvironment.getApplication()).getCameraInfo();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, info.getMflashMode());
        assertEquals(3, info.getmTimer());

        ActivityController<CameraActivity> camera = tapCapture(modeScreen, CAPTURE);
        button(top(), 0).tap();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera(camera).getParameters().getFlashMode());
    }

    @Test
    public void settingsShowDefaultsAndWrapRound() {
        button(start(), SETTINGS).tap();
        ScupDialog settings = top();
        String[] defaults = {"Flash: auto", "Timer: off", "Scene: auto", "Quality: Super Fine",
                "Sound: off", "Secret mode: off"};
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(defaults[i], button(settings, i).getText());
        }
        // Three taps walk auto, on, off and back to auto.
        for (int i = 0; i < 3; i++) {
            button(settings, 0).tap();
        }
        assertEquals("Flash: auto", button(settings, 0).getText());
    }
}

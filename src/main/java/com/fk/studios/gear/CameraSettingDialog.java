/*
 * Shows six watch buttons, one per camera setting, each labelled from the GearCameraInfo in
 * GearSharePreference. A tap steps that setting through its fixed cycle, saves the whole info
 * object and relabels the button. The dialog joins the shared MyObserver in its constructor and
 * leaves it in onDestroy, so a mode 99 broadcast can close it while it is open.
 */
package com.fk.studios.gear;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;

import com.fk.studios.control.MyObserver;
import com.fk.studios.model.GearCameraInfo;
import com.fk.studios.model.GearSharePreference;
import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

/**
 * One button per camera setting, showing its stored value. A tap moves the setting to its next
 * value and stores the whole GearCameraInfo.
 */
public class CameraSettingDialog extends ScupDialog implements Observer {
    /**
     * Each array is the cycle one button walks through, wrapping from the last entry to the first.
     */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
    /**
     * Seconds are kept as strings so next() can match them against String.valueOf of the stored
     * int timer; 0 means no delay.
     */
    private static final String[] TIMERS = {"0", "3", "5", "10"};
    private static final String[] SCENE_MODES = {Camera.Parameters.SCENE_MODE_AUTO,
            Camera.Parameters.SCENE_MODE_PORTRAIT, Camera.Parameters.SCENE_MODE_LANDSCAPE,
            Camera.Parameters.SCENE_MODE_NIGHT};
    // CameraActivity maps each of these to a JPEG quality.
    private static final String[] QUALITIES = {"Super Fine", "Fine", "Normal"};

    private final MyObserver mObserver;
    private final GearSharePreference mPreference;
    /**
     * Loaded in onCreate; every click handler mutates this one object and saves it again.
     */
    private GearCameraInfo mInfo;

    public CameraSettingDialog(Context context) {
        super(context);

        mPreference = GearSharePreference.getInstance(context);
        mObserver = MyObserver.getInstance();
        mObserver.addObserver(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        setBackgroundColor(Color.rgb(14, 39, 60));

        mInfo = mPreference.getCameraInfo();
        // Indexes 0 to 5 map to flash, timer, scene, quality, sound and secret mode; any index
        // above 4 falls to the secret-mode default branch.
        for (int setting = 0; setting < 6; setting++) {
            addSettingButton(setting);
        }
    }

    private void addSettingButton(final int setting) {
        final ScupButton button = new ScupButton(this);
        button.setText(describe(setting));
        button.setBackgroundColor(new int[]{Color.GRAY, Color.MAGENTA, Color.MAGENTA});
        button.show();
        button.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton arg0) {
                moveToNext(setting);
                // Stored before relabelling, so each tap is persisted at once and nothing depends
                // on how the dialog is closed.
                mPreference.setCameraInfo(mInfo);
                button.setText(describe(setting));
            }
        });
    }

    private void moveToNext(int setting) {
        switch (setting) {
            case 0: mInfo.setMflashMode(next(FLASH_MODES, mInfo.getMflashMode())); break;
            // The int timer is turned into a string to find it in TIMERS and parsed back, for
            // example 5 gives "5", then "10", then 10, and 10 wraps to 0.
            case 1: mInfo.setmTimer(Integer.parseInt(next(TIMERS, String.valueOf(mInfo.getmTimer())))); break;
            case 2: mInfo.setmSceneMode(next(SCENE_MODES, mInfo.getmSceneMode())); break;
            case 3: mInfo.setImageQuality(next(QUALITIES, mInfo.getImageQuality())); break;
            case 4: mInfo.setCaptureSound(!mInfo.getCaptureSound()); break;
            default: mInfo.setSecretMode(!mInfo.getSecretMode());
        }
    }

    private String describe(int setting) {
        switch (setting) {
            case 0: return "Flash: " + mInfo.getMflashMode();
            case 1: return "Timer: " + (mInfo.getmTimer() == 0 ? "off" : mInfo.getmTimer() + " s");
            case 2: return "Scene: " + mInfo.getmSceneMode();
            case 3: return "Quality: " + mInfo.getImageQuality();
            case 4: return "Sound: " + (mInfo.getCaptureSound() ? "on" : "off");
            default: return "Secret mode: " + (mInfo.getSecretMode() ? "on" : "off");
        }
    }

    private static String next(String[] values, String current) {
        // A value missing from the list gives indexOf -1 and so the first entry; for example flash
        // "off" at index 2 gives (2 + 1) % 3 = 0, which is "auto".
        return values[(Arrays.asList(values).indexOf(current) + 1) % values.length];
    }

    @Override
    protected void onDestroy() {
        mObserver.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only mode 99 closes this dialog; capture and other modes leave it open.
        if (mObserver.getCurrentMode() == 99) {
            finish();
        }
    }
}

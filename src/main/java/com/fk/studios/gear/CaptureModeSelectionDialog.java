/*
 * Shows a four-button menu: back, settings, single capture and multiple capture. The dialog stores
 * its id in the Globals singleton and subscribes to the shared MyObserver; onDestroy clears the id
 * to -1 and unsubscribes. Each capture button launches CameraActivity unless a non-negative
 * activity id is already recorded, then builds a CaptureDialog with mode 1 or 2. The back button
 * or a mode-99 notification closes the dialog.
 */
package com.fk.studios.gear;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.fk.studios.control.MyObserver;
import com.fk.studios.gear_fit_camera.R;
import com.fk.studios.model.Globals;
import com.fk.studios.phone.CameraActivity;
import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import java.util.Observable;
import java.util.Observer;

public class CaptureModeSelectionDialog extends ScupDialog implements Observer {
    private final MyObserver mObserver;
    private final Context mContext;
    private ScupButton mCapture;
    private ScupButton mMultiCapture;
    private ScupButton mSettingBtn;
    private ScupButton mBackBtn;
    private CaptureDialog mCaptureDialog;
    private CameraSettingDialog mSettingDialog;

    public CaptureModeSelectionDialog(Context context) {
        super(context);

        mContext = context;

        Globals.getInstance().setCaptureDialogId(getId());

        mObserver = MyObserver.getInstance();
        mObserver.addObserver(this);
    }

    @Override
    protected void onScreenChanged(float width, float height, int orientation, int shape) {
        super.onScreenChanged(width, height, orientation, shape);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The system back action is off, so the user leaves through mBackBtn, which also clears
        // the stored id and sends notification 5.
        setBackEnabled(false);

        setBackgroundColor(Color.rgb(14, 39, 60));

        // Each array lists one drawable per button state: the first entry is the idle image, and
        // the second and third both use the pressed image.
        int[] BT_SETTING_STATE = new int[3];
        int[] BT_CAPTURE_STATE = new int[3];
        int[] BT_MULTI_CAPTURE_STATE = new int[3];
        int[] BT_BACK_BTN_STATE = new int[3];

        mSettingBtn = new ScupButton(this);
        BT_SETTING_STATE[0] = R.drawable.setting_button;
        BT_SETTING_STATE[1] = R.drawable.setting_button_press;
        BT_SETTING_STATE[2] = R.drawable.setting_button_press;
        mSettingBtn.setBackgroundColor(Color.rgb(14, 39, 60));
        mSettingBtn.setBackgroundImage(BT_SETTING_STATE);
        mSettingBtn.show();

        mCapture = new ScupButton(this);
        BT_CAPTURE_STATE[0] = R.drawable.camera_icon;
        BT_CAPTURE_STATE[1] = R.drawable.camera_icon_pressed;
        BT_CAPTURE_STATE[2] = R.drawable.camera_icon_pressed;
        mCapture.setBackgroundColor(Color.rgb(14, 39, 60));
        mCapture.setBackgroundImage(BT_CAPTURE_STATE);
        mCapture.show();

        mMultiCapture = new ScupButton(this);
        BT_MULTI_CAPTURE_STATE[0] = R.drawable.camera_icon_x;
        BT_MULTI_CAPTURE_STATE[1] = R.drawable.camera_icon_x_press;
        BT_MULTI_CAPTURE_STATE[2] = R.drawable.camera_icon_x_press;
        mMultiCapture.setBackgroundColor(Color.rgb(14, 39, 60));
        mMultiCapture.setBackgroundImage(BT_MULTI_CAPTURE_STATE);
        mMultiCapture.show();

        mBackBtn = new ScupButton(this);
        BT_BACK_BTN_STATE[0] = R.drawable.back_btn;
        BT_BACK_BTN_STATE[1] = R.drawable.back_btn_press;
        BT_BACK_BTN_STATE[2] = R.drawable.back_btn_press;

        mBackBtn.setBackgroundColor(Color.rgb(14, 39, 60));
        mBackBtn.setBackgroundImage(BT_BACK_BTN_STATE);
        mBackBtn.show();

        setListener();
    }

    private void setListener() {

        mBackBtn.show();
        mBackBtn.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton scupButton) {
                // The id is cleared and notification 5 is sent before finish(); onDestroy later
                // clears the id again, which leaves it at -1.
                Globals.getInstance().setCaptureDialogId(-1);
                mObserver.notifyData(5, "");

                finish();
            }
        });
        mSettingBtn.setClickListener(new ScupButton.ClickListener() {

            @Override
            public void onClick(ScupButton arg0) {

                // Only constructs the settings dialog with the stored context and keeps the
                // reference in mSettingDialog.
                mSettingDialog = new CameraSettingDialog(mContext);
            }
        });
        mCapture.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton arg0) {

                // The camera activity is started before the CaptureDialog is built; the argument 1
                // here and 2 in the multi-capture listener tell single capture from multiple
                // capture.
                startCaptureActivity();

                mCaptureDialog = new CaptureDialog(mContext, 1);
            }
        });
        mMultiCapture.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton arg0) {

                startCaptureActivity();
                mCaptureDialog = new CaptureDialog(mContext, 2);
            }
        });

    }

    private void startCaptureActivity() {
        // A negative id means no capture activity is recorded, so a new one is launched; otherwise
        // nothing is started and the caller still builds its CaptureDialog.
        if (Globals.getInstance().getCaptureActivityId() < 0) {
            Intent intent = new Intent(mContext, CameraActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity, and
            // starting an activity from a non-Activity context requires it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        // Resetting the id here covers exits that bypass the back button, such as the mode-99 path
        // in update.
        Globals.getInstance().setCaptureDialogId(-1);
        mObserver.deleteObserver(this);
        super.onDestroy();
    }


    @Override
    public void update(Observable observable, Object data) {
        // Mode 99 detaches this dialog from the observer and closes it. Every other
        // notification is ignored.
        if (mObserver.getCurrentMode() == 99) {
            mObserver.deleteObserver(this);
            finish();
        }
    }

}

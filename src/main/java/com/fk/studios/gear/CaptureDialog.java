/*
 * Shows one camera-icon shutter button that broadcasts this dialog's mode through MyObserver,
 * which CameraActivity turns into a photo. The dialog also listens on MyObserver, so a mode 99
 * broadcast closes it.
 */
package com.fk.studios.gear;

import android.content.Context;
import android.graphics.Color;

import com.fk.studios.control.MyObserver;
import com.fk.studios.gear_fit_camera.R;
import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import java.util.Observable;
import java.util.Observer;

/**
 * The watch's shutter: a tap sends the mode (1 single, 2 multi) to the phone. A single-capture
 * screen closes after its tap, a multi-capture one stays for the next photo.
 */
public class CaptureDialog extends ScupDialog implements Observer {
    private final MyObserver mObserver;
    private final int mMode;

    public CaptureDialog(Context context, int mode) {
        super(context);

        mMode = mode;
        mObserver = MyObserver.getInstance();
        mObserver.addObserver(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        setBackgroundColor(Color.rgb(14, 39, 60));

        ScupButton shutter = new ScupButton(this);
        shutter.setBackgroundColor(Color.rgb(14, 39, 60));
        shutter.setBackgroundImage(new int[]{R.drawable.camera_icon, R.drawable.camera_icon_pressed,
                R.drawable.camera_icon_pressed});
        shutter.show();
        shutter.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton button) {
                // Observable notifies observers on the calling thread, so the camera has already
                // scheduled its shot before a single-mode dialog finishes.
                mObserver.notifyData(mMode, "");
                // Any mode other than 1 keeps the shutter open for further shots.
                if (mMode == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the shared singleton from holding and notifying a closed dialog.
        mObserver.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (mObserver.getCurrentMode() == 99) {
            finish();
        }
    }
}

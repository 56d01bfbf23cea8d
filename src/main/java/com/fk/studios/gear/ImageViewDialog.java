/*
 * Displays one bitmap as the icon of a label and offers a button that asks the phone to open the
 * image file at mPath with any app that handles images. Each instance subscribes to the shared
 * MyObserver when constructed and unsubscribes only when the back action closes it or when update
 * sees mode 99.
 */
package com.fk.studios.gear;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.fk.studios.control.MyObserver;
import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

/**
 * Dialog showing one bitmap, with a button that opens the image file at mPath in a viewer on the
 * phone.
 */
public class ImageViewDialog extends ScupDialog implements Observer {

    int mId;
    private final Bitmap mImage;
    private final MyObserver mObserver;
    private ScupLabel mCaptionLabel;
    private ScupButton mShowImageButton;
    private String mPath = "";
    private Context mContext;


    public ImageViewDialog(Context context, Bitmap imageSrc, int id) {
        super(context);
        mContext = context;
        mImage = imageSrc;

        mId = id;
        mObserver = MyObserver.getInstance();
        mObserver.addObserver(this);
    }

    /**
     * This constructor also stores the file path that the "Show on Phone" button
     * passes to startActivity.
     */
    public ImageViewDialog(Context context, Bitmap imageSrc, String path, int id) {
        super(context);

        mContext= context;
        mImage = imageSrc;
        mId = id;
        mPath = path;
        mObserver = MyObserver.getInstance();
        mObserver.addObserver(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        setBackEnabled(true);

        setWidgetAlignment(3);

        mCaptionLabel = new ScupLabel(this);
        mCaptionLabel.setWidth(-1);
        mCaptionLabel.setHeight(-2);
        mCaptionLabel.setIcon(mImage);
        mCaptionLabel.setIconPosition(3);
        mCaptionLabel.show();

        // Back is enabled here, and this listener unsubscribes before finish(); the class has no
        // onDestroy, so this and update are the only paths that remove the observer.
        setBackPressedListener(new BackPressedListener() {
            @Override
            public void onBackPressed(ScupDialog dlg) {
                mObserver.deleteObserver(ImageViewDialog.this);
                finish();
            }
        });

        // Button colours per state: gray when idle and magenta for both pressed states, the same
        // three-entry pattern the capture menu uses for its images.
        final int[] BTNSTATE = new int[]{Color.GRAY, Color.MAGENTA, Color.MAGENTA};


        mShowImageButton = new ScupButton(this);
        mShowImageButton.setText("Show on Phone");
        mShowImageButton.setTextSize(8.0f);
        mShowImageButton.setWidth(-1);
        mShowImageButton.setHeight(-2);
        mShowImageButton.setBackgroundColor(BTNSTATE);
        mShowImageButton.show();
        mShowImageButton.setClickListener(new ScupButton.ClickListener() {
            @Override
            public void onClick(ScupButton arg0) {
                // mPath is read at click time, so it uses whatever path the constructor stored.
                callShowImageIntent(mPath);
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // As in the capture menu, mode 99 unsubscribes and finishes; every other mode is ignored.
        if (mObserver.getCurrentMode() == 99) {
            mObserver.deleteObserver(this);
            finish();
        }
    }

    private void callShowImageIntent(String file) {
        Log.d("Taro", "file: " + file);
        Intent intent = new Intent();
        // NEW_TASK is required because mContext need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(file)), "image/*");
        mContext.startActivity(intent);

    }
}

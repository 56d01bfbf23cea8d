/*
 * Stand-in for the Gear Fit watch and its UI SDK, not the real SDK: the watch's screen stack, kept
 * in memory. Host side: getShownDialogs(), getWidgets(), pressBack() and ScupButton.tap().
 */
package com.samsung.android.sdk.cup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ScupDialog {
    private static final List<ScupDialog> sShown = new ArrayList<>();
    private static int sNextId = 1;

    private final Context mContext;
    private final int mId = sNextId++;
    private final List<Object> mWidgets = new ArrayList<>();
    private boolean mBackEnabled = true;
    private BackPressedListener mBackPressedListener;

    public interface BackPressedListener {
        void onBackPressed(ScupDialog dialog);
    }

    /** Puts the dialog on top of the watch's screen; onCreate() runs once the constructor has returned. */
    public ScupDialog(Context context) {
        mContext = context;
        sShown.add(this);
        new Handler(Looper.getMainLooper()).post(this::onCreate);
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    protected void onScreenChanged(float width, float height, int orientation, int shape) {
    }

    public int getId() {
        return mId;
    }

    public void setBackEnabled(boolean enabled) {
        mBackEnabled = enabled;
    }

    /**
     * Colour and widget alignment are ignored in this stub, while the SDK dialog applies both to
     * its screen.
     */
    public void setBackgroundColor(int color) {
    }

    public void setWidgetAlignment(int alignment) {
    }

    public void setBackPressedListener(BackPressedListener listener) {
        mBackPressedListener = listener;
    }

    public void finish() {
        if (sShown.remove(this)) {
            onDestroy();
        }
    }

    Context getContext() {
        return mContext;
    }

    void addWidget(Object widget) {
        mWidgets.add(widget);
    }

    /** The dialogs the watch shows, the top one last. */
    public static List<ScupDialog> getShownDialogs() {
        return new ArrayList<>(sShown);
    }

    /** The buttons and labels of this dialog, in the order they were made. */
    public List<Object> getWidgets() {
        return mWidgets;
    }

    /** The watch's back key. */
    public void pressBack() {
        if (!mBackEnabled) {
            return;
        }
        if (mBackPressedListener != null) {
            mBackPressedListener.onBackPressed(this);
        } else {
            finish();
        }
    }
}

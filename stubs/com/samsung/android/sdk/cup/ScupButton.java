/* Stand-in for the watch UI SDK's button (not the real SDK); tap() is the host's touch. */
package com.samsung.android.sdk.cup;

public class ScupButton {
    private final ScupDialog mDialog;
    private String mText = "";
    private int[] mImageIds = new int[0];
    private ClickListener mClickListener;

    public interface ClickListener {
        void onClick(ScupButton button);
    }

    public ScupButton(ScupDialog dialog) {
        mDialog = dialog;
        dialog.addWidget(this);
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    /**
     * The size, colour and show() setters do nothing in this stub, while the SDK's button applies
     * them on the watch screen.
     */
    public void setTextSize(float size) {
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setBackgroundColor(int[] stateColors) {
    }

    /** One drawable id per state, each loaded from the app's resources as the watch does. */
    public void setBackgroundImage(int[] stateImageIds) {
        for (int id : stateImageIds) {
            mDialog.getContext().getResources().getDrawable(id, null);
        }
        mImageIds = stateImageIds;
    }

    public int[] getBackgroundImageIds() {
        return mImageIds;
    }

    public void show() {
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public void tap() {
        if (mClickListener != null) {
            mClickListener.onClick(this);
        }
    }
}

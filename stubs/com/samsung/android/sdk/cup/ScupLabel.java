/* Stand-in for the watch UI SDK's label (not the real SDK). */
package com.samsung.android.sdk.cup;

import android.graphics.Bitmap;

public class ScupLabel {
    public ScupLabel(ScupDialog dialog) {
        dialog.addWidget(this);
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    /**
     * The icon is dropped here, unlike the SDK.
     */
    public void setIcon(Bitmap icon) {
    }

    public void setIconPosition(int position) {
    }

    public void show() {
    }
}

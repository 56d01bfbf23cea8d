/*
 * On the watch host's start broadcast, opens the mode selection dialog with the application
 * context, which outlives this receiver's call.
 */
package com.fk.studios.gear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The start: the watch's host calls this when the app is opened on the watch.
 */
public class GearStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new CaptureModeSelectionDialog(context.getApplicationContext());
    }
}

/*
 * Test helpers that play the watch host. start() sends the app's start broadcast and returns the
 * topmost watch dialog, and top() drains the main looper before reading the dialog stack.
 * printScreen uses them to print the opening screen's class, id and each button's drawable names.
 */
package com.fk.studios;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start example: does the watch host's part, opening the app and printing the screen the
 * watch shows. Run it with `mvn -q test -Dtest=WatchHost`.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHost {

    static ScupDialog start() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.fk.studios.gear.START").setPackage(app.getPackageName()));
        return top();
    }

    static ScupDialog top() {
        // Idling first lets the receiver run and the dialog's posted onCreate add its buttons
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ScupDialog> shown = ScupDialog.getShownDialogs();
        // The last shown dialog is the top one; an empty stack throws.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void printScreen() {
        ScupDialog screen = start();
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        System.out.println("Watch shows " + screen.getClass().getSimpleName() + " " + screen.getId());
        for (Object widget : screen.getWidgets()) {
            StringBuilder line = new StringBuilder("  button");
            for (int id : ((ScupButton) widget).getBackgroundImageIds()) {
                line.append(' ').append(resources.getResourceEntryName(id));
            }
            System.out.println(line);
        }
    }
}

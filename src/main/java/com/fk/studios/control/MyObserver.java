/*
 * One shared Observable instance that carries integer mode codes between watch screens and the
 * phone's camera activity. When notified, each observer reads the latest code from
 * getCurrentMode().
 */
package com.fk.studios.control;

import java.util.Observable;

/**
 * Carries commands between the Gear screens and the phone's CameraActivity. The modes: 1 take a
 * photo in single mode, 2 take a photo in multi mode, 5 the user left the camera, 99 close every
 * Gear screen.
 */
public class MyObserver extends Observable {
    private static final MyObserver sInstance = new MyObserver();
    private int mCurrentMode;

    public static MyObserver getInstance() {
        return sInstance;
    }

    public void notifyData(int mode, String data) {
        // The mode is stored before notifying because observers read it back through
        // getCurrentMode() rather than from the data argument.
        mCurrentMode = mode;
        // java.util.Observable's notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers(data);
    }

    public int getCurrentMode() {
        return mCurrentMode;
    }
}

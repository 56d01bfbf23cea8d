package com.fk.studios.gear_fit_camera;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

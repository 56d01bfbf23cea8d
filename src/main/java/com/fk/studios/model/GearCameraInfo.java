/*
 * Holds one set of camera capture settings (flash mode, self-timer, scene mode, image quality,
 * shutter sound and secret mode) as a plain mutable object with a getter and setter per field.
 * Setters store whatever string, int or flag they are given, with no checks.
 */
package com.fk.studios.model;

public class GearCameraInfo
{
	private String mflashMode;
	private int mTimer;
	private String mSceneMode;
	private String mImageQuality;
	private boolean mCaptureSound;
	private boolean mSecretMode;

	/**
	 * Defaults: flash and scene "auto", timer 0, quality "Super Fine", both flags off. These match
	 * the fallbacks GearSharePreference.getCameraInfo uses for keys not yet stored.
	 */
	public GearCameraInfo()
	{
		mflashMode = "auto";
		mTimer = 0;
		mSceneMode = "auto";
		mImageQuality = "Super Fine";
		mCaptureSound = false;
		mSecretMode = false;
	}

	public GearCameraInfo(String mFlashMode, int mTimer)
	{
		// Calling this() first gives the four settings not passed their defaults before flash mode
		// and timer are overwritten.
		this();
		this.mflashMode = mFlashMode;
		this.mTimer = mTimer;
	}

	public boolean getSecretMode()
	{
		return mSecretMode;
	}

	public void setSecretMode(boolean mSecretMode)
	{
		this.mSecretMode = mSecretMode;
	}

	public String getMflashMode()
	{
		return mflashMode;
	}

	public int getmTimer()
	{
		return mTimer;
	}

	public void setMflashMode(String mFlashMode)
	{
		this.mflashMode = mFlashMode;
	}

	public void setmTimer(int mTimer)
	{
		this.mTimer = mTimer;
	}

	public String getmSceneMode()
	{
		return mSceneMode;
	}

	public void setmSceneMode(String mSceneMode)
	{
		this.mSceneMode = mSceneMode;
	}

	public String getImageQuality()
	{
		return mImageQuality;
	}

	public void setImageQuality(String mImageQuality)
	{
		this.mImageQuality = mImageQuality;
	}

	public boolean getCaptureSound()
	{
		return mCaptureSound;
	}

	public void setCaptureSound(boolean mCaptureSound)
	{
		this.mCaptureSound = mCaptureSound;
	}

}

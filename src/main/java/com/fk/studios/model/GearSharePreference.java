/*
 * Saves a GearCameraInfo to a private SharedPreferences file and rebuilds one from it.
 * setCameraInfo writes each of the six settings under its own key. getCameraInfo reads them back
 * into a new object and uses a default for any key that is missing. getInstance returns one lazily
 * created shared instance, but the public constructor can still build separate instances over the
 * same file.
 */
package com.fk.studios.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;

public class GearSharePreference
{

	private SharedPreferences mPreferences;
	private Context mContext;

	private static final String TIMER_PREFERENCE = "Timer preference";
	private static final String FLASH_PREFERENCE = "Flash preference";
	private static final String SCENE_PREFERENCE = "Scene preference";
	private static final String QUALITY_PREFERENCE = "Quality preference";
	private static final String SOUND_PREFERENCE = "Sound preference";
	private static final String GEAR_SHARE_PREFERENCE = "Gear share preference";
	private static final String SECRET_PREFERENCE = "secret mode";
	private GearCameraInfo mCameraInfo;
	/**
	 * Created by the first getInstance call with that call's Context; later calls return it and
	 * ignore their own context.
	 */
	private static GearSharePreference mGearPreference = null;

	public static GearSharePreference getInstance(Context context)
	{
		if (mGearPreference == null)
		{
			mGearPreference = new GearSharePreference(context);
		}
		return mGearPreference;
	}

	public GearSharePreference(Context context)
	{
		mContext = context;
		// MODE_PRIVATE keeps the preference file readable only by this app.
		mPreferences = mContext.getSharedPreferences(GEAR_SHARE_PREFERENCE,Context.MODE_PRIVATE);
	}

	public void setCameraInfo(GearCameraInfo info)
	{  
		// The reference kept here is never returned; getCameraInfo always rebuilds from stored
		// values.
		mCameraInfo = info;
		// Each setting is committed in its own edit, so there are six synchronous writes, and each
		// is on disk before the next starts.
		mPreferences.edit().putInt(TIMER_PREFERENCE, mCameraInfo.getmTimer()).commit();
		mPreferences.edit().putString(FLASH_PREFERENCE, mCameraInfo.getMflashMode()).commit();
		mPreferences.edit().putString(SCENE_PREFERENCE, mCameraInfo.getmSceneMode()).commit();
		mPreferences.edit().putString(QUALITY_PREFERENCE, mCameraInfo.getImageQuality()).commit();
		mPreferences.edit().putBoolean(SOUND_PREFERENCE, mCameraInfo.getCaptureSound()).commit();
		mPreferences.edit().putBoolean(SECRET_PREFERENCE, mCameraInfo.getSecretMode()).commit();
	}

	public GearCameraInfo getCameraInfo()
	{
		// A fresh object per call, so a caller's changes reach storage only through setCameraInfo.
		GearCameraInfo cameraInfo = new GearCameraInfo();
		cameraInfo.setmTimer(mPreferences.getInt(TIMER_PREFERENCE, 0));
		// The Camera.Parameters constants used as defaults here are "auto", the same values the
		// GearCameraInfo constructor sets.
		cameraInfo.setMflashMode(mPreferences.getString(FLASH_PREFERENCE, Camera.Parameters.FLASH_MODE_AUTO));
		cameraInfo.setmSceneMode(mPreferences.getString(SCENE_PREFERENCE, Camera.Parameters.SCENE_MODE_AUTO));
		cameraInfo.setImageQuality(mPreferences.getString(QUALITY_PREFERENCE, "Super Fine"));
		cameraInfo.setCaptureSound(mPreferences.getBoolean(SOUND_PREFERENCE, false));
		cameraInfo.setSecretMode(mPreferences.getBoolean(SECRET_PREFERENCE, false));
		
		return cameraInfo;
	}

}

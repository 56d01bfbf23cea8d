/*
 * Process-wide holder for two int ids, one for a capture activity and one for a capture dialog,
 * reached through a lazily created single instance.
 */
package com.fk.studios.model;

public class Globals
{

	private static Globals instance;
	/**
	 * -1 marks an id that has not been set yet.
	 */
	private int mCaptureDialogId = -1;
	private int mCaptureActivityId = -1;

	// Restrict the constructor from being instantiated
	private Globals()
	{
	}

	/**
	 * synchronized so threads racing on the first call still create only one instance.
	 */
	public synchronized static Globals getInstance()
	{
		if (instance == null)
		{
			instance = new Globals();
		}
		return instance;
	}

	public void setCaptureActivityId(int id)
	{
		mCaptureActivityId = id;
	}

	public int getCaptureActivityId()
	{
		return mCaptureActivityId;
	}

	public void setCaptureDialogId(int id)
	{
		mCaptureDialogId = id;
	}

	public int getCaptureDialogId()
	{
		return mCaptureDialogId;
	}

}

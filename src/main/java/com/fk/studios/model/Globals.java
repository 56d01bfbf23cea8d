package com.fk.studios.model;

public class Globals
{

	private static Globals instance;
	/**
	 * Both IDs read -1 until a setter is called.
	 */
	private int mCaptureDialogID = -1;
	private int mCaptureActivityId = -1;

	// Restrict the constructor from being instantiated
	private Globals()
	{
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static Globals getInstace()
	{
		if (instance == null)
		{
			instance = new Globals();
		}
		return instance;
	}

	public void setCaptureActivityId(int Id)
	{
		mCaptureActivityId = Id;
	}

	public int getCaptureActivityId()
	{
		return mCaptureActivityId;
	}

	public void setCaptureDialogId(int Id)
	{
		mCaptureDialogID = Id;
	}

	public int getCaptureDialogId()
	{
		return mCaptureDialogID;
	}

}

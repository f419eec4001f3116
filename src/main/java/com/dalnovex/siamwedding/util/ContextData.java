/*
 * Reads the default display's size once, in the constructor, and keeps the smaller side as width
 * and the larger as height. This way the values are the same in portrait and landscape. Example: a
 * 1920x1080 landscape display gives width 1080 and height 1920.
 */
package com.dalnovex.siamwedding.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ContextData
{
	private Context mContext = null;
	private Display mDisplay = null;
	private int mWidth = Constant.EDITOR_SCREEN_WIDTH;
	private int mHeight = Constant.EDITOR_SCREEN_HEIGHT;

	public ContextData(Context aContext)
	{
		mContext = aContext;
		mDisplay = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// API level 13 and up fills a Point through getSize; older levels fall back to the
		// separate getWidth and getHeight calls.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point p = new Point(Constant.EDITOR_SCREEN_WIDTH,Constant.EDITOR_SCREEN_HEIGHT);
			mDisplay.getSize(p);
			mWidth = Math.min(p.x, p.y);
			mHeight = Math.max(p.x, p.y);
		}
		else
		{
			mWidth = Math.min(mDisplay.getWidth(), mDisplay.getHeight());
			mHeight = Math.max(mDisplay.getWidth(), mDisplay.getHeight());
		}
	}

	public int getScreenWidth()
	{
		return mWidth;
	}

	public int getScreenHeight()
	{
		return mHeight;
	}

	/**
	 * Reads the metrics again on each call and returns the horizontal dots per inch only.
	 */
	public float getScreenDPI()
	{
		DisplayMetrics metric = new DisplayMetrics();
		mDisplay.getMetrics(metric);
		return metric.xdpi;
	}
}

/*
 * Static helpers shared across the app: debug and error logging that Constant.ENABLE_COMMON_LOG
 * can switch off entirely, shared date and price formats, a fixed list of three banner image URLs,
 * and recursive directory deletion with an optional age cutoff.
 */
package com.dalnovex.siamwedding.util;

import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Common
{
	public static final SimpleDateFormat sdf_simple_datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Groups by threesands and keeps up to two decimals, e.g. 1234567.891 gives "1,234,567.89" and
	 * 5.0 gives "5".
	 */
	public static final DecimalFormat df_price = new DecimalFormat("#,###,##0.##");
	
	public static void log(Object message)
	{
		// String.valueOf turns a null message into the text "null", so the log call never gets
		// null.
		if (Constant.ENABLE_COMMON_LOG)
		{
			Log.d(Constant.LOG_TAG, String.valueOf(message));
		}
	}
	
	public static void log(String tag, Object message)
	{
		if (Constant.ENABLE_COMMON_LOG)
		{
			Log.d(tag, String.valueOf(message));
		}
	}
	
	public static void loge(Object message)
	{
		if (Constant.ENABLE_COMMON_LOG)
		{
			Log.e(Constant.LOG_TAG, String.valueOf(message));
		}
	}
	
	public static void loge(String tag, Object message)
	{
		if (Constant.ENABLE_COMMON_LOG)
		{
			Log.e(tag, String.valueOf(message));
		}
	}

	public static List<String> getMockBanner()
	{
		List<String> tImageList = new ArrayList<String>();
		tImageList.add(Constant.IMAGE_URL_PREFIX + "about01.jpg");
		tImageList.add(Constant.IMAGE_URL_PREFIX + "about02.jpg");
		tImageList.add(Constant.IMAGE_URL_PREFIX + "about03.jpg");
		return tImageList;
	}
	
	public static boolean removeDir(String dirName)
	{
		return removeDir(dirName, -1);
	}
	
	/**
	 * Deletes files whose lastModified time in epoch milliseconds is below the cutoff, recursing
	 * into subdirectories; -1 means delete every file. It stops at the first failed deletion, and
	 * a path that is not a directory returns false.
	 */
	public static boolean removeDir(String dirName, long dateToDeleteOlderFile)
	{
		boolean result = true;  
		File Dir = new File(dirName);
		
	    if ( Dir.isDirectory() ) 
	    {   
	    	if(Dir.exists() )
	    	{
				String[] children = Dir.list(); 
				if(children != null)
				{
			    	for (String name : children)
					{
						File child = new File( Dir, name );
						if ( child.isDirectory() )
						{
							// A subdirectory that keeps newer files still returns true, so the
							// loop goes on with the remaining children.
							result = removeDir( child.getAbsolutePath() ,dateToDeleteOlderFile);
						}
						else if(dateToDeleteOlderFile == -1 || child.lastModified()<dateToDeleteOlderFile)
						{
							log("Delete!! :: " + child.lastModified() + " :: " + dateToDeleteOlderFile+ " - " + child.toString());
							result = child.delete();
						}
						
						if ( !result )
						{
							return result;
						}
					}
				}
		    	// With an age limit a directory that keeps newer files stays, and that is no failure.
		    	result = Dir.delete() || (dateToDeleteOlderFile != -1 && Dir.list().length > 0);
	    	}
	    }
	    else
	    {
	    	result = false;
	    } 
	    
	    return result;
	  }
}

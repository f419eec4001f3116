/*
 * Static helpers that take a Context. They reach the app-wide objects held by the application,
 * pick text by the language setting, read the app version, copy a bundled database and image
 * assets to local storage, build a share chooser, and check whether a package is installed.
 */
package com.dalnovex.siamwedding.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.service.HttpService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ContextUtils
{

	public static SiamWeddingApplication getApplication(Context aContext)
	{
		// Throws ClassCastException if the application context is not a SiamWeddingApplication.
		return SiamWeddingApplication.class.cast(aContext.getApplicationContext());
	}

	public static LayoutInflater getLayoutInflator(Context aContext)
	{
		return (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * These accessors return the objects the application holds, so every caller shares the same
	 * instances.
	 */
	public static ContextData getContextData(Context aContext)
	{
		return getApplication(aContext).getContextData();
	}

	public static ImageLoader getImageLoaderManager(Context aContext)
	{
		return getApplication(aContext).getImageLoaderManager();
	}

	public static HttpService getHttpService(Context aContext)
	{
		return getApplication(aContext).getHttpService();
	}

	public static Settings getSettings(Context aContext)
	{
		return getApplication(aContext).getSettings();
	}

	public static DataRepo getDataRepo(Context aContext)
	{
		return getApplication(aContext).getDataRepo();
	}

	/**
	 * Picks one of three strings by the saved language code. An unmatched language or a null
	 * choice gives "", so callers never get null; e.g. setting "TH" returns aLangTh.
	 */
	public static String lang(Context aContext, String aLangEn, String aLangZh, String aLangTh)
	{
		String ret = "";

		String lang = getSettings(aContext).getLanguage();
		if (Constant.LANG_EN.equalsIgnoreCase(lang))
		{
			ret = aLangEn;
		}
		else
		if (Constant.LANG_ZH.equalsIgnoreCase(lang))
		{
			ret = aLangZh;
		}
		else
		if (Constant.LANG_TH.equalsIgnoreCase(lang))
		{
			ret = aLangTh;
		}
		
		if(ret == null)
		{
			ret = "";
		}

		return ret;
	}

	/**
	 * aParam fills the format placeholders of the string resource, e.g. %1$s.
	 */
	public static String getWording(Context aContext, int aStringRes, Object... aParam)
	{
		return aContext.getResources().getString(aStringRes, aParam);
	}

	/**
	 * Returns "" when the package manager cannot find this app's own package.
	 */
	public static String getAppVersion(Context aContext)
	{
		String app_ver = "";

		try
		{
			app_ver = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionName;

		}
		catch (PackageManager.NameNotFoundException e)
		{
		}

		return app_ver;
	}
	
	/**
	 * Copy database from asset to local directory
	 * @param aContext Application Context
	 * @return true if success
	 */
	public static boolean copyDataBaseFromAsset(Context aContext)
	{
		// Copies the asset "db/siamwedding" over the database file, replacing any existing one.
		// Any exception, including a missing asset at open, returns false.
		boolean retOK = false;
		try (InputStream srcInputStream = aContext.getAssets().open("db/"+ Constant.DB_NAME))
	    {
		    String outFileName = aContext.getDatabasePath(Constant.DB_NAME).getPath();

		    File destFile = new File(outFileName);
		    // Creates the databases directory first; otherwise FileOutputStream fails on a fresh
		    // install where the directory does not exist yet.
		    destFile.getParentFile().mkdirs();

		    boolean isOK = true;
		    
			if(isOK)
			{
			    Common.loge("### Copy database from Asset!!");
			    try (OutputStream myOutput = new FileOutputStream(destFile))
			    {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = srcInputStream.read(buffer)) > 0)
				{
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
			    }
			}

			retOK = true;
		}
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }

	    return retOK;
	}

	/**
	 * Copies each entry listed under assetPath into destPath, flat. It returns false only if the
	 * listing fails or destPath cannot be created with a single mkdir, which does not create
	 * missing parent directories.
	 */
	public static boolean copyImagesFromAsset(Context context, String assetPath, String destPath) 
	{
	    boolean toReturn = true;
	    final AssetManager assetManager = context.getAssets();
	    final String[] fileList;
	    try 
	    {   
	        fileList = assetManager.list(assetPath);
	    } 
	    catch (IOException e) 
	    { 
	        Common.loge("Failed to get asset file list."+e);
	        return false;
	    }
	    
	    // An empty asset listing returns true without creating destPath.
	    for (final String filename : fileList) 
	    {
	        boolean couldMakeDir = true;
	        final File folder = new File(destPath);
	    
	        if (!folder.exists())
	        {
	            couldMakeDir = folder.mkdir();
	        }
	    
	        if (couldMakeDir) 
	        {
	            // A file that fails to copy is logged and skipped
	            try (InputStream in = assetManager.open(assetPath + "/" + filename);
	                OutputStream out = new FileOutputStream(destPath + "/" + filename))
	            {
	                copyFile(in, out);
	                out.flush();
	            } 
	            catch (final IOException ioe) 
	            {
	                Common.loge("Failed to copy asset file: " + filename+ioe);
	            }
	        } 
	        else 
	        {
	            return false;
	        }
	    }
	    
	    return toReturn;
	}

	/**
	 * Copies 1024-byte chunks until read returns -1 at end of stream; it does not flush or close
	 * either stream.
	 */
	private static void copyFile(InputStream in, OutputStream out) throws IOException 
	{
	    final byte[] buffer = new byte[1024];
	    int read;
	    while ((read = in.read(buffer)) != -1) 
	    {
	      out.write(buffer, 0, read);
	    }
	}
	
	/**
	 * Logs a share event, then builds one text/plain ACTION_SEND intent for each app that accepts
	 * one and opens a chooser limited to those apps.
	 */
	public static void setShareIntentData(Context context, String title, String website, String screenName, String titleScreen)
	{
		// Track about share
		SiamWeddingApplication.trackEvent(screenName, titleScreen, "Share", "ClickButton", null, null);

		// One share intent per app that accepts plain text
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
	
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> activityList = packageManager.queryIntentActivities(sharingIntent, 0);
	
		for (final ResolveInfo app : activityList) 
		{
		    String packageName = app.activityInfo.packageName;
		    final Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
		    targetedShareIntent.setType("text/plain");
		    targetedShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share");
		    // The attached stream URI points at this app's launcher icon resource.
		    Uri uri = Uri.parse("android.resource://"+context.getPackageName()+"/"+R.drawable.ic_launcher);
		    targetedShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		    // The Facebook app gets only the website; every other app gets the title, a newline,
		    // then the website.
		    if (TextUtils.equals(packageName, "com.facebook.katana")) 
		    {
		        targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, website);
		    }
		    else
		    {
		        targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, title+"\n"+website);
		    }
		    targetedShareIntent.setPackage(packageName);
		    targetedShareIntents.add(targetedShareIntent);
		}
	
		// The first targeted intent is the chooser's base and the rest are passed as extra initial
		// intents; this needs at least one matching app, as remove(0) on an empty list throws
		// IndexOutOfBoundsException.
		Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
	
		context.startActivity(chooserIntent);
	}

	public static boolean isAppInstalled(Context context, String packageName)
	{
	    PackageManager packageManager = context.getPackageManager();
	    boolean app_installed = false;

	    try
	    {
	    	// Only the lookup matters: NameNotFoundException means the package is not installed.
	    	packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	    	app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e)
	    {
	        app_installed = false;
	    }

	    return app_installed;
	}
}

/*
 * Base for the app's activities. It removes the title bar, locks portrait orientation, and in
 * onCreate replaces the editor-default screen size with the device size read from the
 * application's context data. setViewSize forwards to ViewUtils with that width, so calls made
 * before onCreate use the editor constants.
 */
package com.dalnovex.siamwedding.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public class BaseActivity extends Activity {	
	protected int mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;
	protected int mScreenHeight = Constant.EDITOR_SCREEN_HEIGHT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before content is added, so subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mScreenWidth = ContextUtils.getContextData(getApplicationContext()).getScreenWidth();
		mScreenHeight = ContextUtils.getContextData(getApplicationContext()).getScreenHeight();
		Log.e("thee", "### w:"+mScreenWidth+" h:"+mScreenHeight);
	}
	
	// ============================================ // 
	// ----- View Utils ----- //
	// ============================================ // 

	protected void setViewSize(View view, int srcW, int srcH, double widthRatio) {
		ViewUtils.setViewSize(view, srcW, srcH, widthRatio, mScreenWidth);
	}

}

/*
 * Base for list adapters. It stores the context, a layout inflater and the device screen size, all
 * set in the constructor so they are ready before the first getView. setViewSize scales a view
 * against the stored width through ViewUtils.
 */
package com.dalnovex.siamwedding.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public abstract class BaseAdapter extends android.widget.BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	
	protected int mScreenWidth, mScreenHeight;
	
	public BaseAdapter(Context context) {
		// These editor defaults are replaced at once by initBaseInstances, which reads the real
		// size from the context data.
		mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;
		mScreenHeight = Constant.EDITOR_SCREEN_HEIGHT;
		initBaseInstances(context);
	}
	
	private void initBaseInstances(Context context) {
		mContext = context;
		mScreenWidth = ContextUtils.getContextData(mContext).getScreenWidth();
		mScreenHeight = ContextUtils.getContextData(mContext).getScreenHeight();

		mLayoutInflater = ContextUtils.getLayoutInflator(mContext);
	}
	
	// ============================================ // 
	// ----- View Utils ----- //
	// ============================================ // 

	protected void setViewSize(View view, int srcW, int srcH, double widthRatio) {
		ViewUtils.setViewSize(view, srcW, srcH, widthRatio, mScreenWidth);
	}
}

/*
 * Base for custom LinearLayout views. Each constructor stores the context, reads the device screen
 * size and a layout inflater, then calls the subclass's initInflate to build its content. In the
 * layout editor, isInEditMode skips the context data lookup and keeps the editor constants.
 * setViewSize scales against the stored width through ViewUtils.
 */
package com.dalnovex.siamwedding.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public abstract class BaseLinearLayout extends LinearLayout {
	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	
	protected int mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;
	protected int mScreenHeight = Constant.EDITOR_SCREEN_HEIGHT;

	public BaseLinearLayout(Context context) {
		super(context);
		initBaseInstances(context);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBaseInstances(context);
	}

	private void initBaseInstances(Context context) {
		mContext = context;
		if (!isInEditMode()) {
			mScreenWidth = ContextUtils.getContextData(mContext).getScreenWidth();
			mScreenHeight = ContextUtils.getContextData(mContext).getScreenHeight();
		}
		mLayoutInflater = ContextUtils.getLayoutInflator(mContext);
		
		// initInflate runs inside the base constructor, before the subclass's field initializers
		// and constructor body. It cannot rely on any field those assign.
		initInflate();
	}
	
	protected abstract void initInflate();
	
	// ============================================ // 
	// ----- View Utils ----- //
	// ============================================ // 

	protected void setViewSize(View view, int srcW, int srcH, double widthRatio) {
		ViewUtils.setViewSize(view, srcW, srcH, widthRatio, mScreenWidth);
	}
}

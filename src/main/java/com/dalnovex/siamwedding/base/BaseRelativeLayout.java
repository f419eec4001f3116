/*
 * Base for custom RelativeLayout views and screens. Each of the three constructors stores the
 * context, reads the device screen size unless in the layout editor, and gets a layout inflater.
 * It then calls initPreInflate and initInflate, in that order. BaseMainScreen uses the first hook
 * to set up its language state before a subclass builds its views in the second.
 */
package com.dalnovex.siamwedding.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public abstract class BaseRelativeLayout extends RelativeLayout {
	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	
	protected int mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;
	protected int mScreenHeight = Constant.EDITOR_SCREEN_HEIGHT;

	public BaseRelativeLayout(Context context) {
		super(context);
		initBaseInstances(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBaseInstances(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBaseInstances(context);
	}

	private void initBaseInstances(Context context) {
		mContext = context;
		if (!isInEditMode()) {
			mScreenWidth = ContextUtils.getContextData(mContext).getScreenWidth();
			mScreenHeight = ContextUtils.getContextData(mContext).getScreenHeight();
		}
		mLayoutInflater = ContextUtils.getLayoutInflator(mContext);
		
		// Both hooks run inside the base constructor, before any subclass field initializers or
		// constructor body. They must not depend on values those assign.
		initPreInflate();
		initInflate();
	}
	
	protected void initPreInflate() {

	}
	
	protected abstract void initInflate();

	/**
	 * Only forwards to RelativeLayout. Subclasses such as BaseMainScreen override it to react when
	 * they become visible.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}

	// ============================================ // 
	// ----- View Utils ----- //
	// ============================================ // 

	protected void setViewSize(View view, int srcW, int srcH, double widthRatio) {
		ViewUtils.setViewSize(view, srcW, srcH, widthRatio, mScreenWidth);
	}
}

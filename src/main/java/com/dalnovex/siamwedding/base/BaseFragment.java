/*
 * Base for support-library fragments. The context, inflater and device screen size are filled in
 * from the host activity only in onAttach. Before attach, mContext and mLayoutInflater are null
 * and the size fields hold the editor constants. Inflation and setViewSize calls therefore belong
 * in onCreateView or later lifecycle steps.
 */
package com.dalnovex.siamwedding.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public abstract class BaseFragment extends Fragment {
	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	
	protected int mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;
	protected int mScreenHeight = Constant.EDITOR_SCREEN_HEIGHT;
	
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

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		initBaseInstances(activity);
	}
}

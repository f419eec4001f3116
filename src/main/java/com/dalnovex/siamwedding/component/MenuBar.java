/*
 * Draws a bottom menu drawn as a single image across the screen, split into five equal tabs, with
 * a marker image moved under the selected tab. A touch picks the tab from the touch's x position.
 * prepareMenu then slides the marker by setting its left margin, and the listener is told the new
 * index. mCurrentTab holds the selection and is read back with getCurrentTab.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Common;

public class MenuBar extends BaseRelativeLayout {

	/**
	 * The tab index math in the touch handler and the marker offset both divide the screen width
	 * by this count.
	 */
	public static final int TAB_COUNT = 5;
	public static final int TAB_DESTINATION = 0;
	public static final int TAB_PROMOTION = 1;
	public static final int TAB_ABOUT = 2;
	public static final int TAB_DIRECTORY = 3;
	public static final int TAB_GAME = 4;
	
	

	/**
	 * Starts at TAB_DESTINATION, so the marker begins at the left edge.
	 */
	private int mCurrentTab = TAB_DESTINATION;
	
	OnMenuClickedListener mListener = null;
	ImageView ivSelected;
	
	public MenuBar(Context context) {
		super(context);
	}
	
	public MenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MenuBar(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	public void setOnMenuClickedListener(OnMenuClickedListener listener){
		this.mListener = listener;
	}
	
	public int getCurrentTab(){
		return mCurrentTab;
	}
	
	@Override
	protected void initInflate() {
		this.mLayoutInflater.inflate(R.layout.view_menu_bar, this);
		RelativeLayout menuBar = (RelativeLayout) this.findViewById(R.id.rlMenuBar);
		ImageView ivMenu = (ImageView) this.findViewById(R.id.ivMenu);
		ivSelected = (ImageView) findViewById(R.id.ivSelected);
	
		this.setViewSize(menuBar, 720, 109, 1.0);
		this.setViewSize(ivMenu, 720, 109, 1.0);
		this.setViewSize(ivSelected, 113, 109, 0.20);
		
		ivMenu.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Only the press picks a tab; moves and releases change nothing.
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					// the tab is picked by the touched horizontal slice of the screen
					float x = event.getX();
					// Example: on a 1080 px wide screen a touch at x = 500 gives 500 / 1080 * 5 ≈
					// 2.31, truncated to tab 2 (TAB_ABOUT).
					mCurrentTab = (int)(x / mScreenWidth * TAB_COUNT);
					prepareMenu();
					if (mListener != null){
						mListener.onMenuClickedListener(mCurrentTab);
					}
				}
				// Every touch event is consumed, including those other than the press.
				return true;
			}
		});

		prepareMenu();
	}
	
	private void prepareMenu(){
		Common.loge(mCurrentTab * (mScreenWidth / TAB_COUNT));
		RelativeLayout.LayoutParams param =  (RelativeLayout.LayoutParams) ivSelected.getLayoutParams();
		// The marker sits one tab width per index from the left: tab 2 on a 1080 px screen gives 2
		// * 216 = 432 px.
		param.leftMargin = mCurrentTab * (mScreenWidth / TAB_COUNT);
		// The margin is changed in place on the existing params, so a layout request is needed for
		// the marker to move.
		ivSelected.requestLayout();
	}
	
	public interface OnMenuClickedListener{
		public void onMenuClickedListener(int tab);
	}
}

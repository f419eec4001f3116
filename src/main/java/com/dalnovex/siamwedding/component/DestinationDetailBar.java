/*
 * Draws a three-tab bar (detail, how to go, hotel) and tracks the selected tab. A touch on the bar
 * picks the tab from the x position, then prepareMenu moves the ivSelected indicator and recolours
 * the labels, and finally the OnMenuClickedListener hears about it. setCurrentTab moves the
 * selection from code without notifying the listener.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Common;

public class DestinationDetailBar extends BaseRelativeLayout {

	public static final int TAB_DETAIL = 0;
	public static final int TAB_HOW_TO_GO = 1;
	public static final int TAB_HOTEL = 2;
	public static final int TAB_COUNT = 3;

	public interface OnMenuClickedListener {
		void onMenuClickedListener(int aPosition);
	}

	private TextView[] tvList;
	ImageView ivSelected;

	/**
	 * Indexes tvList and scales the indicator margin, so it must stay between 0 and TAB_COUNT - 1.
	 */
	private int mCurrentTab = TAB_DETAIL;

	OnMenuClickedListener mListener = null;

	public DestinationDetailBar(Context context) {
		super(context);
	}

	public DestinationDetailBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DestinationDetailBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnMenuClickedListener(OnMenuClickedListener aList) {
		mListener = aList;
	}

	public void setCurrentTab(int aCurrentTab) {
		// A value of TAB_COUNT or above is ignored and the previous tab stays selected.
		if (aCurrentTab < TAB_COUNT) {
			mCurrentTab = aCurrentTab;
			prepareMenu();
		}
	}

	public int getCurrentTab() {
		return mCurrentTab;
	}

	@Override
	protected void initInflate() {
		tvList = new TextView[TAB_COUNT];

		mLayoutInflater.inflate(R.layout.view_destination_detail_bar, this);

		RelativeLayout menuBar = (RelativeLayout) this.findViewById(R.id.rlMenuBar);
		ivSelected = (ImageView) this.findViewById(R.id.ivSelected);

		tvList[TAB_DETAIL] = (TextView) this.findViewById(R.id.tvDetail);
		tvList[TAB_HOW_TO_GO] = (TextView) this.findViewById(R.id.tvHowToGo);
		tvList[TAB_HOTEL] = (TextView) this.findViewById(R.id.tvHotel);

		setViewSize(menuBar, 720, 100, 1);
		setViewSize(ivSelected, 240, 100, .334);

		menuBar.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Only ACTION_DOWN changes the tab, but returning true consumes every touch event
				// on the bar.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					float x = event.getX();
					// The bar is split into equal thirds of the screen width. For example, x = 500
					// on a 720-wide screen gives 500 / 720 * 3 = 2.08, which truncates to tab 2
					// (hotel).
					mCurrentTab = (int) ((x / mScreenWidth) * TAB_COUNT);
					prepareMenu();
					if (mListener != null) {
						mListener.onMenuClickedListener(mCurrentTab);
					}
				}
				return true;
			}
		});

		prepareMenu();
	}

	private void prepareMenu() {
		Common.loge(mCurrentTab * (mScreenWidth / TAB_COUNT));
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ivSelected.getLayoutParams();
		// Integer division gives each tab a fixed slot width; with a width of 720 the slot is 240,
		// so tab 2 puts the indicator at 480 px.
		param.leftMargin = mCurrentTab * (mScreenWidth / TAB_COUNT);
		ivSelected.requestLayout();

		// Every label is reset to the normal colour and sized at 1/20 of the width, 36 px on a
		// 720-wide screen, and then only the current tab gets the selected colour.
		for (int i = 0; i < tvList.length; i++) {
			tvList[i].setTextColor(getResources().getColor(R.drawable.submenuTextColor));
			tvList[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
			
		}
		tvList[mCurrentTab].setTextColor(getResources().getColor(R.drawable.submenuTextColorSelected));
	}

}

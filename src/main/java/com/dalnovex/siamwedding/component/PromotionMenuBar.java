/*
 * A two-tab bar whose selection indicator slides under the touched tab. initInflate inflates the
 * layout and sizes the bar, indicator and labels from the screen width. It then hooks a touch
 * listener that turns the touch's x position into a tab index, moves the indicator with
 * prepareMenu and then tells the listener. mCurrentTab is the state shared by the touch handler,
 * prepareMenu and getCurrentTab. Of the constructors, only the Context one calls initInflate
 * itself.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Common;

public class PromotionMenuBar extends BaseRelativeLayout {
  public static final int TAB_WEDDING = 0;
  public static final int TAB_HONEYMOON = 1;
  public static final int TAB_COUNT = 2;

  ImageView ivSelected;
  CustomTextView tvWedding;
  CustomTextView tvHoneymoon;
  private int mCurrentTab = TAB_WEDDING;
  OnMenuClickedListener mListener = null;

  public PromotionMenuBar(Context context) {
    super(context);
    initInflate();
  }

  public PromotionMenuBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PromotionMenuBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnMenuClickedListener(OnMenuClickedListener listener) {
    mListener = listener;
  }

  public int getCurrentTab() {
    return mCurrentTab;
  }

  @Override
  protected void initInflate() {
    mLayoutInflater.inflate(R.layout.view_promotion_menu_bar, this);

    RelativeLayout menuBar = (RelativeLayout) findViewById(R.id.rlPromotionMenuBar);
    ivSelected = (ImageView) findViewById(R.id.ivPromotionMenuBarSelected);
    setViewSize(menuBar, 720, 100, 1.0);
    setViewSize(ivSelected, 360, 100, 0.5);
    
    tvWedding = (CustomTextView) findViewById(R.id.tvWedding);
    // Label size is a twentieth of the screen width in pixels, by integer division: 720 px gives
    // 36 px.
    tvWedding.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth/20);
    tvHoneymoon = (CustomTextView) findViewById(R.id.tvHoneymoon);
    tvHoneymoon.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth/20);

    menuBar.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          // With a 720-px screen, a touch at x=500 gives 500/720*2 = 1.39, which the cast
          // truncates to tab 1.
          float x = event.getX();
          // The bar is split into equal-width tabs across the screen
          mCurrentTab = (int) ((x / mScreenWidth) * TAB_COUNT);
          prepareMenu();
          if (mListener != null) {
            mListener.onMenuClickedListener(mCurrentTab);
          }
        }
        // Returning true for every action keeps the whole gesture with this listener, though only
        // ACTION_DOWN changes the tab.
        return true;
      }
    });

    prepareMenu();
  }

  private void prepareMenu() {
    Common.loge(mCurrentTab * (mScreenWidth / TAB_COUNT));
    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ivSelected.getLayoutParams();
    // The offset is the tab index times half the screen width, and the division happens first: on
    // 721 px, tab 1 gets 1*360 = 360.
    param.leftMargin = mCurrentTab * (mScreenWidth / TAB_COUNT);
    // Changing the params object alone does not move the view; requestLayout makes the new margin
    // take effect.
    ivSelected.requestLayout();
  }
  
  public void updateText() {
	  tvWedding.setText(R.string.menu_wedding);
	  tvHoneymoon.setText(R.string.menu_honeymoon);
  }

  public interface OnMenuClickedListener {
    void onMenuClickedListener(int tab);
  }
}

/*
 * Hosts the main screen as five tabs in a TabHost, switched through a MenuBar whose item id is
 * used directly as the tab index. Each switch slides the outgoing and incoming views sideways, and
 * the direction comes from comparing the new tab index with the previous one. The menu listener
 * captures the outgoing view before switching, and the TabHost change listener reads both views
 * and updates currentTab. On destroy, an analytics app-view hit is sent that ends the session.
 */
package com.dalnovex.siamwedding.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.google.analytics.tracking.android.MapBuilder;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.base.BaseFragmentActivity;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.component.MenuBar.OnMenuClickedListener;

public class MainScreenActivity extends BaseFragmentActivity {
	TabHost mTabHost;

	/**
	 * Index of the tab shown before a switch; the change listener compares the new index against
	 * it.
	 */
	int currentTab;
	// -Create instance of last selected view
	private View previousView;
	// -Create instance of current selected view
	private View currentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_screen);
		getWindow().setBackgroundDrawable(null);
		
		MenuBar menuBar = (MenuBar) findViewById(R.id.menuBar);
		menuBar.setOnMenuClickedListener(new OnMenuClickedListener() {
			
			@Override
			public void onMenuClickedListener(int tabId) {
				// Captured before setCurrentTab, because afterwards getCurrentView already returns
				// the new tab's view.
				previousView = mTabHost.getCurrentView();
				// TabHost calls the change listener inside this call, while currentTab still holds
				// the old index; the assignment below repeats what the listener stored.
				mTabHost.setCurrentTab(tabId);
				currentTab = tabId;
			}
		});
		initTab();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Sets the session-control parameter to end and sends it with an app-view hit.
		SiamWeddingApplication.getGaTracker().set("&sc", "end");
		SiamWeddingApplication.getGaTracker().send(MapBuilder.createAppView().build());

	}

	/** Sets up the tabs and animates switching between them */
	public void initTab() {
		mTabHost = (TabHost) findViewById(R.id.tabHost);
		mTabHost.setup();

		// Tab Infuormation
		TabSpec spec1 = mTabHost.newTabSpec("0");
		spec1.setContent(R.id.tab1);
		// Indicators are empty because the tabs carry no labels; selection comes from the MenuBar.
		spec1.setIndicator("");

		TabSpec spec2 = mTabHost.newTabSpec("1");
		spec2.setContent(R.id.tab2);
		spec2.setIndicator("");

		TabSpec spec3 = mTabHost.newTabSpec("2");
		spec3.setContent(R.id.tab3);
		spec3.setIndicator("");

		TabSpec spec4 = mTabHost.newTabSpec("3");
		spec4.setContent(R.id.tab4);
		spec4.setIndicator("");

		TabSpec spec5 = mTabHost.newTabSpec("4");
		spec5.setContent(R.id.tab5);
		spec5.setIndicator("");

		// Add tabs to TabHost
		mTabHost.addTab(spec1);
		mTabHost.addTab(spec2);
		mTabHost.addTab(spec3);
		mTabHost.addTab(spec4);
		mTabHost.addTab(spec5);

		// Set after the tabs are added, so adding the first tab does not start an animation with
		// no previous view.
		mTabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// -Get currently selected view
				currentView = mTabHost.getCurrentView();
				// Moving to a higher index slides the old view out to the left and brings the new
				// one in from the right. For example, tab 1 to 3 moves left and 3 to 1 moves
				// right.
				if (mTabHost.getCurrentTab() > currentTab) {
					previousView.setAnimation(outToLeftAnimation());
					currentView.setAnimation(inFromRightAnimation());
				} else {
					previousView.setAnimation(outToRightAnimation());
					currentView.setAnimation(inFromLeftAnimation());
				}
				// -Change current view to last selected view
				previousView = currentView;
				currentTab = mTabHost.getCurrentTab();
			}
		});
	}

	// ----------------------------------------------------------------------

	private Animation inFromRightAnimation() {
		// Offsets are fractions of the parent's width: +1.0 starts one full width to the right,
		// and 0 is the resting place.
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		return setProperties(inFromRight);
	}

	private Animation outToRightAnimation() {
		Animation outToRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		return setProperties(outToRight);
	}

	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		return setProperties(inFromLeft);
	}

	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		return setProperties(outtoLeft);
	}

	private Animation setProperties(Animation animation) {
		// Runs for 240 ms with acceleration, so the slide starts slowly and speeds up.
		animation.setDuration(240);
		animation.setInterpolator(new AccelerateInterpolator());

		return animation;
	}
}

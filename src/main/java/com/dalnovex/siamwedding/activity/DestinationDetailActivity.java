/*
 * Shows one destination, read from the shared data repository, as three swipeable pages: detail,
 * how to go and hotels. The pages live in the static contentList array, which the inner pager
 * adapter reads directly, so onCreate fills that array before it sets the adapter. The pager and
 * the submenu bar keep each other in step: a swipe selects the matching tab, and a tab tap moves
 * the pager. The header shows the destination name and shares it. The expand-all flag from the
 * intent is passed on to the detail fragment.
 */
package com.dalnovex.siamwedding.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.base.BaseFragmentActivity;
import com.dalnovex.siamwedding.component.DestinationDetailBar;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.fragment.DestinationDetailFragment;
import com.dalnovex.siamwedding.fragment.DestinationHotelFragment;
import com.dalnovex.siamwedding.fragment.DestinationHowToGoFragment;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

public class DestinationDetailActivity extends BaseFragmentActivity{
	/**
	 * Static, so every instance of this activity shares it; each onCreate replaces it, and the
	 * adapter always serves the array assigned last.
	 */
	private static Fragment[] contentList;
	private DestinationValue value;
	private String title;
	/**
	 * Page order is the array order: 0 detail, 1 how to go, 2 hotel. That same index goes to
	 * submenuBar.setCurrentTab and comes back as the menu mode, so tabs must use this order.
	 */
	class DestinationDetailFragmentAdapter extends FragmentPagerAdapter{

		public DestinationDetailFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return contentList[position];
		}

		@Override
		public int getCount() {
			return contentList.length;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_destination_detail);
		getWindow().setBackgroundDrawable(null);
		
		Bundle bundle = new Bundle();
		// Forwards the caller's flag to the detail fragment; an intent without it counts as true.
		bundle.putBoolean(Constant.EXTRA_IS_EXPAND_ALL, getIntent().getBooleanExtra(Constant.EXTRA_IS_EXPAND_ALL, true));
		
		DestinationDetailFragment destinationDetailFragment = new DestinationDetailFragment();
		destinationDetailFragment.setArguments(bundle);
		
		// The launching screen must store the destination here first, as GameRandomResultActivity
		// does; the title, the share text and onStart all read value.
		value = ContextUtils.getDataRepo(this).getDestinationValue();
		
		contentList = new Fragment[]{
				destinationDetailFragment,
				new DestinationHowToGoFragment(),
				new DestinationHotelFragment()
		};
		
		final HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		final DestinationDetailBar submenuBar = (DestinationDetailBar) findViewById(R.id.destinationDetailBar);
		final ViewPager pager = (ViewPager) findViewById(R.id.pager);
		
		header.setRightBtnMode(HeaderBar.HEADER_MODE_SHARE);
		// Kept in a field so the share listener sends exactly the title shown in the header.
		title = ContextUtils.lang(this, value.getNameEn(), value.getNameZh(), value.getNameTh());
		header.setTitle(title);
		header.setOnButtonClickedListener(new HeaderBar.OnButtonClickedListener() {
			@Override
			public void onButtonClickedListener(int mode) {
				if(mode == HeaderBar.HEADER_MODE_SHARE){
					ContextUtils.setShareIntentData( DestinationDetailActivity.this
									, getString(R.string.share_destination_detail)+" "+title
									, getString(R.string.share_website)
									, "DestinationDetail"
									, value.getNameEn());
				}
			}
		});
		
		
		FragmentPagerAdapter adapter = new DestinationDetailFragmentAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		// With three pages, a limit of 2 keeps every page alive from any position; from page 0,
		// pages 1 and 2 are both within two steps.
		pager.setOffscreenPageLimit(2);
		
		Common.log("OffscreenPageLimit :"+pager.getOffscreenPageLimit());
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Keeps the highlighted tab on the page that was swiped to.
				submenuBar.setCurrentTab(index);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		
		submenuBar.setOnMenuClickedListener(new DestinationDetailBar.OnMenuClickedListener() {
			@Override
			public void onMenuClickedListener(int mode) {
				// The menu mode is used directly as the page index.
				pager.setCurrentItem(mode);
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();
		SiamWeddingApplication.trackScreen("DestinationDetail", value.getNameEn());
	}

}

/*
 * Shows one promotion's detail screen: a list header with an image gallery and the localized
 * title, followed by the promotion's sections read from the database. onCreate takes the current
 * promotion from the data repository and sets up the header bar with a share button.
 * setupPromotionList then builds the header and fills the list through getPromotionListData. Each
 * section becomes a clickable row with its title and content picked for the current language, and
 * the screen is tracked in analytics each time it starts.
 */
package com.dalnovex.siamwedding.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.PromotionDetailListAdapter;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.PromotionSectionDAO;
import com.dalnovex.siamwedding.database.value.PromotionSectionValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.dto.PromotionDTO;
import com.dalnovex.siamwedding.dto.PromotionDetailDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PromotionDetailActivity extends BaseActivity {

		/**
		 * Read from the data repository in onCreate before any other step; the header, share
		 * action, tracking and section query all use it.
		 */
		private PromotionDTO promotionValue;
	  private String detail;
	  private String title;
	  private ArrayList<PromotionDetailDTO> promotionDetail;
	  private ListView lvPromotion = null;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);       // Hide Title Bar
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // Force to lock portrait

	    promotionValue = ContextUtils.getDataRepo(this).getPromotionValue();

	    setContentView(R.layout.activity_promotion_detail);
	    getWindow().setBackgroundDrawable(null);
	    HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
	    // The click listener below checks the same mode; change both together.
	    header.setRightBtnMode(HeaderBar.HEADER_MODE_SHARE);
	    title = ContextUtils.lang(this, promotionValue.getTitleEn(), promotionValue.getTitleZh(), promotionValue.getTitleTh());
	    header.setTitle("Promotion");
	    header.setOnButtonClickedListener(new HeaderBar.OnButtonClickedListener() {
	          @Override
	            public void onButtonClickedListener(int mode) {
	              if (mode == HeaderBar.HEADER_MODE_SHARE) {
	                // Unlike the hotel screen, the share text here is the fixed promotion string
	                // without the promotion's title.
	                ContextUtils.setShareIntentData(PromotionDetailActivity.this, getString(R.string.share_promotion_detail), 
		            			getString(R.string.share_website),
		            			"PromotionDetail", promotionValue.getTitleEn());
	              }
	            }
	    });

	    setupPromotionList();

	  }

  	@Override
  	public void onStart() {
  		super.onStart();
  		// Runs on every start, so each return to this screen is tracked again.
  		SiamWeddingApplication.trackScreen("PromotionDetail", promotionValue.getTitleEn());
  	}
	
	private void setupPromotionList() {
		lvPromotion = (ListView) findViewById(R.id.lvPromotion);

		// ListView Header
		LayoutInflater inflater = LayoutInflater.from(this);
		View convertView = inflater.inflate(R.layout.view_detail_header_promotion,
				null);
		
		GalleryViewPager ivPromotion = (GalleryViewPager) convertView.findViewById(R.id.ivPromotion);

		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		// Comma-separated image names become gallery banners prefixed with the image URL base:
		// "a.jpg,b.jpg" gives two, and null gives none.
		if (promotionValue.getContentImages() != null) {
			for(String str : promotionValue.getContentImages().split(",")) {
				BannerDTO bannerDTO = new BannerDTO();
				bannerDTO.setImagePath(Constant.IMAGE_URL_PREFIX + str);
				tImageList.add(bannerDTO);
			}			
		}
		ivPromotion.setImageList(tImageList);
		
		ImageView ivShadow = (ImageView)convertView.findViewById(R.id.ivShadow);
		setViewSize(ivShadow, 666, 20, 1.0);

		TextView tvTitleHeader = (TextView) convertView
				.findViewById(R.id.tvTitleHeader);
		// Sizes scale with screen width: at 720 px the padding is 20 px (720 × 0.028, truncated)
		// and the title text 40 px.
		tvTitleHeader.setPadding((int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));
		tvTitleHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mScreenWidth / 18);
		tvTitleHeader.setText(ContextUtils.lang(this,
				promotionValue.getTitleEn(), promotionValue.getTitleZh(),
				promotionValue.getTitleTh()));

		TextView tvDetailHeader = (TextView) convertView
				.findViewById(R.id.tvDetailHeader);
		// The description view is always hidden here; promotion text appears only in the section
		// rows.
		tvDetailHeader.setVisibility(View.GONE);

		// The header is non-selectable and is added before setAdapter, which older Android
		// versions require.
		lvPromotion.addHeaderView(convertView, null, false);
		promotionDetail = getPromotionListData();
		lvPromotion.setAdapter(new PromotionDetailListAdapter(this, promotionDetail));
		
	}

	private ArrayList<PromotionDetailDTO> getPromotionListData() {
		PromotionSectionDAO promotionSectionDAO = new PromotionSectionDAO(getApplicationContext());
		promotionSectionDAO.open();
		
		// All sections of this promotion, unordered until the sort below.
		PromotionSectionValue[] values = promotionSectionDAO.select("promotion_id=?", new String[] {promotionValue.getPromotionId() + ""});
		// Arrays.asList is backed by the array, so sorting the list reorders values itself, and
		// the loop below walks the sections by ascending list order. The three-way comparison
		// returns -1, 0 or 1; for example, orders 3 and 1 compare as 1.
		Collections.sort(Arrays.asList(values), new Comparator<PromotionSectionValue>() {
			@Override
			public int compare(PromotionSectionValue o1, PromotionSectionValue o2) {
				return (o1.getListOrder() < o2.getListOrder()) ? -1 : ((o1.getListOrder() > o2.getListOrder()) ? 1 : 0);
			}
		});
		ArrayList<PromotionDetailDTO> results = new ArrayList<PromotionDetailDTO>();
		
		for (PromotionSectionValue value : values) {
			PromotionDetailDTO newsData = new PromotionDetailDTO();
			// Title and content are each picked for the current language from the section's three
			// variants.
			newsData.setTitle(ContextUtils.lang(getApplicationContext(), value.getTitleEn(), value.getTitleZh(), value.getTitleTh()));
			newsData.setDetail(ContextUtils.lang(getApplicationContext(), value.getContentEn(), value.getContentZh(), value.getContentTh()));
			// Every row built here is marked clickable.
			newsData.setClickable(true);
			results.add(newsData);			
		}	 
		promotionSectionDAO.close();
		return results;
	}
}

/*
 * Shows one article picked on the About screen: it reads the ArticleValue the caller left in
 * DataRepo, then fills the header title, a banner gallery from the article's comma-separated image
 * names, a large title and an HTML-rendered description, with text sizes and padding scaled to the
 * screen width. The header's share button passes share data naming the article's English title,
 * and each start of the screen sends an analytics screen view with that same title.
 */
package com.dalnovex.siamwedding.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.CustomTextView;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.value.ArticleValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class shows the about detail page.
 * <p>
 * <b>About Detail</b>
 * </p>
 * <ul>
 * <li>Detail screen of an article in the About category</li>
 * </ul>
 */
public class AboutDetailActivity extends BaseActivity {

	private ArticleValue articleValue;
	private String title, detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Turn-off the title at first cause we will add our own title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Lock the orientation since we do not support landscape yet.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Must already be set in DataRepo when this screen starts; every later step in onCreate
		// and onStart reads from it.
		articleValue = ContextUtils.getDataRepo(this).getArticleValue();

		setContentView(R.layout.activity_about_detail);

		getWindow().setBackgroundDrawable(null);
		
		// ### Show the header ###

		// Init our header component.
		HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		// The mode must match the one checked in the listener below for the share action to run.
		header.setRightBtnMode(HeaderBar.HEADER_MODE_SHARE);
		title = ContextUtils.lang(this, articleValue.getTitleEn(), 
				articleValue.getTitleZh(), articleValue.getTitleTh());
		header.setTitle(title);
		header.setOnButtonClickedListener(new HeaderBar.OnButtonClickedListener() {
			
			@Override
			public void onButtonClickedListener(int mode) {
				if (mode == HeaderBar.HEADER_MODE_SHARE) {
					ContextUtils.setShareIntentData(AboutDetailActivity.this, 
							getString(R.string.share_about_thailand_detail), 
							getString(R.string.share_website), "AboutDetail", 
							articleValue.getTitleEn());
				}
			}
		});
		GalleryViewPager galPager = (GalleryViewPager) findViewById(R.id.galleryViewPager);
		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		// A null value leaves the gallery empty; otherwise there is one banner per comma-separated
		// name, each prefixed with IMAGE_URL_PREFIX.
		if (articleValue.getContentImages() != null) {
			for (String imageName : articleValue.getContentImages().split(",")) {
				BannerDTO dto = new BannerDTO();
				dto.setImagePath(Constant.IMAGE_URL_PREFIX + imageName);
				tImageList.add(dto);
			}
		}
		galPager.setImageList(tImageList);

		ImageView ivShadow = (ImageView) findViewById(R.id.ivShadow);
		setViewSize(ivShadow, 666, 20, 1);

		CustomTextView tvTitle = (CustomTextView) findViewById(R.id.tvAboutTitle);
		// Sizes are in pixels from the screen width: on a 720-px screen the title is 720/18 = 40
		// px, the body 720/24 = 30 px, and each padding side (int)(720*0.03) = 21 px.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 18);
		tvTitle.setText(ContextUtils.lang(this, articleValue.getTitleEn(), 
				articleValue.getTitleZh(), articleValue.getTitleTh()));

		CustomTextView tvContent = (CustomTextView) findViewById(R.id.tvContent);
		tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
		// The chosen description is parsed as HTML, so its markup is shown as styled text rather
		// than as tags.
		tvContent.setText(Html.fromHtml(ContextUtils.lang(this, 
				articleValue.getDescriptionEn(), articleValue.getDescriptionZh(), 
				articleValue.getDescriptionTh())));
		tvContent.setPadding((int) (mScreenWidth * 0.03), (int) (mScreenWidth * 0.03), (int) (mScreenWidth * 0.03), (int) (mScreenWidth * 0.03));
		
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, including a return from another screen, so one view is logged per
		// appearance; the English title is sent whatever language is shown.
		SiamWeddingApplication.trackScreen("AboutDetail",articleValue.getTitleEn());
	}
}

/*
 * Shows the About category: its title in the header, a banner gallery built from the category's
 * comma-separated image names, and a two-column grid of article buttons read from the database and
 * sorted by list order. Tapping either cell of a row stores that cell's ArticleValue in the shared
 * DataRepo and then opens AboutDetailActivity, which reads it back from the same DataRepo, so the
 * store must come before startActivity. The category itself is also read from DataRepo when the
 * screen is created.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.ButtonSquare;
import com.dalnovex.siamwedding.component.ButtonSquare.OnLeftButtonClickedListener;
import com.dalnovex.siamwedding.component.ButtonSquare.OnRightButtonClickedListener;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.ArticleDAO;
import com.dalnovex.siamwedding.database.value.ArticleCategoryValue;
import com.dalnovex.siamwedding.database.value.ArticleValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class shows the about page.
 * <p>
 * <b>About</b>
 * </p>
 * <ul>
 * <li>Main screen of About category</li>
 * </ul>
 */
public class AboutActivity extends BaseActivity {

	/**
	 * Read from DataRepo in onCreate; setupButton uses its id for the query and its color for both
	 * cells of every row, so it must be set before setupButton runs.
	 */
	private ArticleCategoryValue articleCategoryValue;
	/**
	 * Container that receives one ButtonSquare per pair of articles.
	 */
	private LinearLayout llAboutList;
	/**
	 * Both listeners are built once in onCreate before setupButton runs, and the same two
	 * instances are attached to every row.
	 */
	private OnLeftButtonClickedListener leftButtonClickedListener;
	private OnRightButtonClickedListener rightButtonClickedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Turn-off the title at first cause we will add our own title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Lock the orientation since we do not support landscape yet.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		articleCategoryValue = ContextUtils.getDataRepo(this)
				.getArticleCategoryValue();

		setContentView(R.layout.activity_about);

		getWindow().setBackgroundDrawable(null);
		
		// ### Show the header ###

		// Init our header component.
		HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		header.setTitle(ContextUtils.lang(this,
				articleCategoryValue.getNameEn(),
				articleCategoryValue.getNameZh(),
				articleCategoryValue.getNameTh()));

		// ### Show the list ###
		llAboutList = (LinearLayout) findViewById(R.id.llAboutList);

		GalleryViewPager galPager = (GalleryViewPager) findViewById(R.id.galleryViewPager);
		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		// A null image list leaves the gallery empty; otherwise each comma-separated name becomes
		// one banner, e.g. "a.jpg,b.jpg" gives two banners with paths IMAGE_URL_PREFIX + "a.jpg"
		// and IMAGE_URL_PREFIX + "b.jpg".
		if (articleCategoryValue.getContentImages() != null) {
			for (String imageName : articleCategoryValue.getContentImages().split(",")) {
				BannerDTO dto = new BannerDTO();
				dto.setImagePath(Constant.IMAGE_URL_PREFIX + imageName);
				tImageList.add(dto);
			}
		}
		galPager.setImageList(tImageList);
		ImageView ivShadow = (ImageView)findViewById(R.id.ivShadow);
		setViewSize(ivShadow, 666, 20, 1);
		
		leftButtonClickedListener = 
				new OnLeftButtonClickedListener() {
					@Override
					public void onLeftButtonClickedListener(Object btnSqLeftId) {
						// The argument is the ArticleValue given to setBtnSqLeftId for this row;
						// it is put in DataRepo first so AboutDetailActivity finds it when it is
						// created.
						Intent goAbout = new Intent(getApplicationContext(), AboutDetailActivity.class);
						ContextUtils.getDataRepo(getApplicationContext()).setArticleValue((ArticleValue)btnSqLeftId);
						startActivity(goAbout);
					}
				};
		
		rightButtonClickedListener = 
				new OnRightButtonClickedListener() {
					@Override
					public void onRightButtonClickedListener(Object btnSqRightId) {
						// Same as the left handler, using the value given to setBtnSqRightId.
						Intent goAbout = new Intent(getApplicationContext(), AboutDetailActivity.class);
						ContextUtils.getDataRepo(getApplicationContext()).setArticleValue((ArticleValue)btnSqRightId);
						startActivity(goAbout);
					}
				};
		setupButton();
	}

	private void setupButton() {
		ArticleDAO articleDAO = new ArticleDAO(this);
		articleDAO.open();
		// Loads every article whose category id matches this category; the id is turned into a
		// string for the bound parameter.
		ArticleValue[] values = 
				articleDAO.select("article_category_id=?", 
						new String[] { articleCategoryValue.getArticleCategoryId() + "" });
		// Arrays.asList is backed by the array, so sorting the list reorders values itself,
		// ascending by list order; equal orders keep their query order because Collections.sort is
		// stable.
		Collections.sort(Arrays.asList(values), new Comparator<ArticleValue>() {
			@Override
			public int compare(ArticleValue o1, ArticleValue o2) {
				return (o1.getListOrder() < o2.getListOrder()) ? -1: (o1.getListOrder() > o2.getListOrder()) ? 1:0 ;
			}
		});
		ButtonSquare btnSq = null;
		// Articles are paired into rows: an even index starts a new button with its left cell, and
		// the next odd index fills the right cell and adds the row. With five articles the rows
		// are 0|1, 2|3 and 4 alone, the last added because index 4 is the final one; with none,
		// nothing is added.
		for (int i = 0; i < values.length; i++) {
			if (i % 2 == 0) {
				btnSq = new ButtonSquare(getApplicationContext());
				btnSq.setBtnSqLeftId(values[i]);
				btnSq.setLeftBtnMode(articleCategoryValue.getColor());
				btnSq.setLeftTitle(ContextUtils.lang(this,
						values[i].getTitleEn(), values[i].getTitleZh(),
						values[i].getTitleTh()));
				btnSq.setOnLeftButtonClickedListener(leftButtonClickedListener);
				if (i == values.length-1) {
					llAboutList.addView(btnSq);
				}
			} else {
				btnSq.setBtnSqRightId(values[i]);
				btnSq.setRightBtnMode(articleCategoryValue.getColor());
				btnSq.setRightTitle(ContextUtils.lang(this,
						values[i].getTitleEn(), values[i].getTitleZh(),
						values[i].getTitleTh()));
				btnSq.setOnRightButtonClickedListener(rightButtonClickedListener);
				llAboutList.addView(btnSq);
			}
		}
		// Closed only after the loop, once all rows have been built from the selected values.
		articleDAO.close();
	}
}

/*
 * Builds the About tab: a header bar, version and credit texts, a banner gallery filled from
 * article settings rows, and one colored button for each article category row in the database.
 * initInflate does all the inflation and database reads in one pass, and wires the header to the
 * base class's language listener. onLanguageChanged later rewrites the header and every button
 * title from the category row each button carries as its id. Tapping a button puts that row in the
 * shared data repository and then starts AboutActivity, so the row is what passes between the two
 * screens.
 */
package com.dalnovex.siamwedding.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.activity.AboutActivity;
import com.dalnovex.siamwedding.base.BaseMainScreen;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.ButtonSquare;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.ArticleCategoryDAO;
import com.dalnovex.siamwedding.database.ArticleSettingsDAO;
import com.dalnovex.siamwedding.database.value.ArticleCategoryValue;
import com.dalnovex.siamwedding.database.value.ArticleSettingsValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AboutMainScreen extends BaseMainScreen
{

	private HeaderBar header;
	private LinearLayout llAboutList;
	private TextView tvVersion;
	private TextView tvCredit;
	/**
	 * Category rows loaded in initInflate; each row also becomes its button's id, so the color
	 * written onto it and its names travel with the button.
	 */
	private ArticleCategoryValue[] articleCategoryValue;

	public AboutMainScreen(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public AboutMainScreen(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AboutMainScreen(Context context)
	{
		super(context);
	}

	@Override
	protected void initInflate()
	{
		mLayoutInflater.inflate(R.layout.mainscreen_about, this);
		
		header = (HeaderBar) findViewById(R.id.headerBar);
		header.setLeftBtnMode(HeaderBar.HEADER_MODE_SEARCH);
		header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
		header.setTitle(R.string.header_about);
		header.setOnLanguageChangedListener(mOnLanguageChangedListener);
		

		
		llAboutList = (LinearLayout) findViewById(R.id.llAboutList);
		tvVersion = (TextView) findViewById(R.id.tvVersion);
		// Text sizes are a fraction of the screen width in pixels; on a 720 px wide screen the
		// version text is about 22 px and the credit text about 25 px.
		tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX,mScreenWidth / 32);
		tvCredit = (TextView) findViewById(R.id.tvCredit);
		tvCredit.setTextSize(TypedValue.COMPLEX_UNIT_PX,mScreenWidth / 28);
		// Linkify runs first so the credit text carries link spans for removeUnderlines to act on.
		Linkify.addLinks(tvCredit,	Linkify.ALL);

		StringUtil.removeUnderlines((Spannable)tvCredit.getText());

		// Shows the app version followed by the database version in parentheses; app 1.2 with
		// database 5 reads "v1.2 (5)".
		tvVersion.setText("v" + ContextUtils.getAppVersion(mContext) + " ("
				+ ContextUtils.getSettings(mContext).getDBVersion() + ")");

		ArticleSettingsDAO articleSettingsDAO = new ArticleSettingsDAO(
				getContext());
		// The DAO stays open until the banner list is built and is closed right after the gallery
		// receives it.
		articleSettingsDAO.open();
		ArticleSettingsValue[] articleSettingsValues = articleSettingsDAO.selectAll();
		GalleryViewPager galPager = (GalleryViewPager) findViewById(R.id.galleryViewPager);
		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		String[] tImagePath;
		BannerDTO tBannerDto;
		for(ArticleSettingsValue value : articleSettingsValues){
			if(value.getBannerImages() != null){
				// bannerImages holds comma-separated image paths: "a.jpg,b.jpg" yields two
				// banners, each prefixed with Constant.IMAGE_URL_PREFIX. Rows with a null banner
				// string add nothing.
				tImagePath = value.getBannerImages().split(",");
				for(String str : tImagePath){
					tBannerDto = new BannerDTO();
					tBannerDto.setImagePath(Constant.IMAGE_URL_PREFIX + str);
					tImageList.add(tBannerDto);
				}
			}
		}
		// Banners from all settings rows are joined in row order into a single gallery list.
		galPager.setImageList(tImageList);
		articleSettingsDAO.close();

		ImageView ivShadow = (ImageView) findViewById(R.id.ivShadow);
		setViewSize(ivShadow, 666, 20, 1f);

		Button.OnButtonClickedListener buttonClickedListener = new Button.OnButtonClickedListener()
		{
			@Override
			public void onButtonClickedListener(Object btnId)
			{
				// The clicked button's id is the category row itself; it goes into the data
				// repository before the activity starts, because the Intent carries no extras.
				Intent goAbout = new Intent(mContext, AboutActivity.class);
				ContextUtils.getDataRepo(getContext()).setArticleCategoryValue(
						(ArticleCategoryValue) btnId);
				mContext.startActivity(goAbout);
			}
		};

		ArticleCategoryDAO articleCategoryDAO = new ArticleCategoryDAO(
				getContext());
		articleCategoryDAO.open();
		articleCategoryValue = articleCategoryDAO.selectAll();
		for (int i = 0; i < articleCategoryValue.length; i++)
		{
			Button btn = new Button(getContext());
			// Colors cycle by position, so rows 0, 1, 2, 3 get yellow, pink, blue, yellow. The
			// matching square mode is also written onto the row, so a reader of the row from the
			// repository sees the same color as the button.
			switch (i % 3)
			{
			case 0:
				btn.setBtnMode(Button.BUTTON_MODE_YELLOW);
				articleCategoryValue[i].setColor(ButtonSquare.BUTTON_SQUARE_MODE_YELLOW);
				break;
			case 1:
				btn.setBtnMode(Button.BUTTON_MODE_PINK);
				articleCategoryValue[i].setColor(ButtonSquare.BUTTON_SQUARE_MODE_PINK);
				break;
			case 2:
				btn.setBtnMode(Button.BUTTON_MODE_BLUE);
				articleCategoryValue[i].setColor(ButtonSquare.BUTTON_SQUARE_MODE_BLUE);
				break;
			}
			btn.setBtnId(articleCategoryValue[i]);
			btn.setTitle(ContextUtils.lang(getContext(),
					articleCategoryValue[i].getNameEn(),
					articleCategoryValue[i].getNameZh(),
					articleCategoryValue[i].getNameTh()));
			btn.setOnButtonClickedListener(buttonClickedListener);
			llAboutList.addView(btn);
		}
		articleCategoryDAO.close();
	}

	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);

		// The screen is tracked every time it becomes visible, so switching back to it logs
		// another view.
		if (visibility == View.VISIBLE)
		{
			SiamWeddingApplication.trackScreen("MainScreen", "About");
		}
	}

	@Override
	protected void onLanguageChanged()
	{
		header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
		header.setTitle(R.string.header_about);

		// The casts rely on initInflate having added every child of llAboutList as a Button whose
		// id is its category row.
		for (int i = 0; i < llAboutList.getChildCount(); i++)
		{
			Button btn = (Button) llAboutList.getChildAt(i);
			ArticleCategoryValue articleCategoryValue = (ArticleCategoryValue) btn
					.getBtnId();
			btn.setTitle(ContextUtils.lang(getContext(),
					articleCategoryValue.getNameEn(),
					articleCategoryValue.getNameZh(),
					articleCategoryValue.getNameTh()));
		}
	}
}

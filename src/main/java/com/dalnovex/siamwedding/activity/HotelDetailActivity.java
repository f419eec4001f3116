/*
 * Shows one hotel's detail screen: a list header with an image gallery, the localized name and an
 * optional HTML description, then the hotel's sections from the database, a generated contact
 * section and a comment footer. onCreate reads the current hotel from the data repository and
 * calls setupHotelDetailList. That method builds the header, loads the sections through
 * getListData and picks the footer through hasTokenFacebook. The footer depends on whether a
 * Facebook token is stored; logging in, logging out and returning from the comment screen each
 * remove or clear it and then rebuild or reload it. Scrolling to the bottom loads more comments.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.HotelDetailListAdapter;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.CommentListItem;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.HotelSectionDAO;
import com.dalnovex.siamwedding.database.value.HotelSectionValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HotelDetailActivity extends BaseActivity {

	/**
	 * Taken from the data repository in onCreate before any other step; the header, sections,
	 * share action, tracking and comments all read it.
	 */
	private HotelValue hotelValue;
	private List<HotelSectionValue> hotelDetail;
	private ListView lvHotelDetail = null;
	private static String TAG = "HotelDetailActivity";
	private String title;
	/**
	 * Read from the intent extra, defaulting to true; when false, only the section matching the
	 * hotel's own section id starts expanded.
	 */
	private boolean isExpandAll;
	/**
	 * Comment footer; it is removed and re-added to the list whenever the login state changes.
	 */
	private CommentListItem rlComment;
	/**
	 * The footer's more indicator; its position on screen decides when the scroll listener loads
	 * the next page.
	 */
	private ImageView ivMore = null;
	private LoginResultDTO mLoginResultDTO;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide Title Bar
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Force
																			// to
																			// lock
																			// portrait
		hotelValue = ContextUtils.getDataRepo(this).getHotelValue();
		isExpandAll = getIntent().getBooleanExtra(Constant.EXTRA_IS_EXPAND_ALL, true);
		setContentView(R.layout.activity_promotion_detail);
		getWindow().setBackgroundDrawable(null);
		HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		// The click listener below checks the same mode; change both together.
		header.setRightBtnMode(HeaderBar.HEADER_MODE_SHARE);
		// Localized name kept for the share text; the header bar itself shows the fixed text
		// Hotel.
		title = ContextUtils.lang(getApplicationContext(),
				hotelValue.getNameEn(), hotelValue.getNameZh(),
				hotelValue.getNameTh());
		header.setTitle("Hotel");
		header.setOnButtonClickedListener(new HeaderBar.OnButtonClickedListener() {
			@Override
			public void onButtonClickedListener(int mode) {
				if (mode == HeaderBar.HEADER_MODE_SHARE) {
					ContextUtils.setShareIntentData(HotelDetailActivity.this, getString(R.string.share_destination_detail) + " " + title, 
							getString(R.string.share_website), "HotelDetail", hotelValue.getNameEn());
				}
			}
		});

		setupHotelDetailList();

	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so each return to this screen is tracked again.
		SiamWeddingApplication.trackScreen("HotelDetail", hotelValue.getNameEn());
	}
	
	private void setupHotelDetailList() {
		lvHotelDetail = (ListView) findViewById(R.id.lvPromotion);

		// ListView Header
		LayoutInflater inflater = LayoutInflater.from(this);
		View convertView = inflater.inflate(R.layout.view_detail_header_promotion, null);
		GalleryViewPager ivPromotion = (GalleryViewPager) convertView.findViewById(R.id.ivPromotion);

		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		// The images field is a comma-separated list of names, each prefixed with the image URL
		// base: "a.jpg,b.jpg" gives two banners, and null gives an empty gallery.
		if (hotelValue.getContentImages() != null) {
			for(String str : hotelValue.getContentImages().split(",")) {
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
		// Padding and text sizes scale with screen width: at 720 px the padding is 20 px (720 ×
		// 0.028 = 20.16, truncated), the title is 40 px and the description 30 px.
		tvTitleHeader.setPadding((int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));
		tvTitleHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mScreenWidth / 18);
		tvTitleHeader.setText(ContextUtils.lang(getApplicationContext(),
				hotelValue.getNameEn(), hotelValue.getNameZh(),
				hotelValue.getNameTh()));

		TextView tvDetailHeader = (TextView) convertView
				.findViewById(R.id.tvDetailHeader);
		String detail = ContextUtils.lang(getApplicationContext(),
				hotelValue.getDetailEn(), hotelValue.getDetailZh(),
				hotelValue.getDetailTh());
		// The description is rendered as HTML, and its view is hidden entirely when the localized
		// text is null or empty.
		if (detail != null && detail.length() > 0) {
			tvDetailHeader.setPadding((int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028));
			tvDetailHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mScreenWidth / 24);
			tvDetailHeader.setText(Html.fromHtml(detail));
			tvDetailHeader.setVisibility(View.VISIBLE);
		} else {
			tvDetailHeader.setVisibility(View.GONE);
		}

		// The header is non-selectable and is added before setAdapter, which older Android
		// versions require.
		lvHotelDetail.addHeaderView(convertView, null, false);
		hotelDetail = getListData();

		rlComment = new CommentListItem(this);
		rlComment.setCommentMode(CommentListItem.COMMENT_MODE_HOTEL);
		rlComment.setTopicId(hotelValue.getHotelId());
		ivMore = rlComment.getIvMore();
		mLoginResultDTO = new LoginResultDTO();

		// Adds the comment footer, so it must run after rlComment is configured and before the
		// adapter is set.
		hasTokenFacebook();
		lvHotelDetail.setAdapter(new HotelDetailListAdapter(this, hotelDetail));

		lvHotelDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True once the last row, the footer, is within the visible range; ListView counts
				// header and footer rows in totalItemCount. Example: first 2, visible 3, total 5
				// gives 6 > 5, so rows 2–4 are shown and row 4 is the last.
				if (firstVisibleItem + 1 + visibleItemCount > totalItemCount) {
					if (rlComment != null
							&& ivMore != null
							&& ivMore.getVisibility() == View.VISIBLE
							&& rlComment.isHasMore()
							&& !rlComment.isLoading()) {

						Common.log("commentVisible");
						Rect r = new Rect();
						ivMore.getGlobalVisibleRect(r);
						Common.log("load more height : "
								+ ivMore.getLayoutParams().height
								+ " location top : " + r.top
								+ " screen height : " + mScreenHeight);
						Rect l = new Rect();
						lvHotelDetail.getGlobalVisibleRect(l);
						Common.log("listview bottom : " + l.bottom);
						// The more indicator's top must lie above the list's bottom edge, so it is
						// actually on screen. Setting loading first keeps the following scroll
						// events from requesting the same page again.
						if (r.top < l.bottom) {
							Common.log("load more");
							rlComment.setLoading(true);
							// Continues after the last comment already loaded.
							rlComment.addComment(
									rlComment.getLastCommentId(),
									CommentListItem.COMMENT_COUNT_PER_LOAD);
						}
					}
				}
			}
		});
	}
	
	
	/**
	 * No stored token: shows a Facebook login button, loads the first 10 comments and adds the
	 * footer in FACEBOOK_LOGOUT mode. Otherwise the write-comment footer is used. A settings
	 * IOException is only printed, leaving no footer.
	 */
	private void hasTokenFacebook() {
		try {
			if ( ContextUtils.getSettings(getApplicationContext()).getTokenFB() == null ) {
				rlComment.setButton(Button.BUTTON_MODE_FB, "Login with Facebook", new Button.OnButtonClickedListener() {
					@Override
					public void onButtonClickedListener(Object btnId) {
						Intent goFacebook = new Intent(HotelDetailActivity.this, FacebookLoginActivity.class);
						startActivityForResult(goFacebook, Constant.REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS);
						// The footer is removed here; the result for this request code rebuilds it
						// through hasTokenFacebook.
						lvHotelDetail.removeFooterView(rlComment);
					}
				});
				// Comments load from the start even without a token; only the footer's button and
				// mode differ from the logged-in branch.
				rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
				lvHotelDetail.addFooterView(rlComment, null, false);			
				rlComment.setFacebookMode(CommentListItem.FACEBOOK_LOGOUT);
			} else {
				showButtonComment();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	private void showButtonComment() throws IOException {
		// Checks the token again, so a call made without one adds no footer.
		if (ContextUtils.getSettings(getApplicationContext()).getTokenFB() != null) {
			rlComment.setButton(Button.BUTTON_MODE_YELLOW,
					"Write a Comment", new Button.OnButtonClickedListener() {
						@Override
						public void onButtonClickedListener(Object btnId) {
							Intent goComment = new Intent(
									HotelDetailActivity.this,
									CommentActivity.class);
							goComment.putExtra(Constant.EXTRA_COMMENT_MODE,
									CommentListItem.COMMENT_MODE_HOTEL);
							goComment.putExtra(Constant.EXTRA_COMMENT_TOPIC_ID,
									hotelValue.getHotelId());
							startActivityForResult(goComment, Constant.REQUEST_CODE_WRITE_COMMENT);
						}
					});
			
			// Only the logged-in footer gets a logout listener.
			rlComment.setOnFacebookLogoutListener(new CommentListItem.OnFacebookLogoutListener() {
				
				//ปุ่มfacebook logout
				@Override
				public void OnFacebookLogoutListener(int mode) {
					LogoutFacebook();				
				}
			});
			// Same footer steps as the logged-out branch, but in FACEBOOK_LOGIN mode.
			rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
			lvHotelDetail.addFooterView(rlComment, null, false);
			rlComment.setFacebookMode(CommentListItem.FACEBOOK_LOGIN);
		}
	}

	private List<HotelSectionValue> getListData() {
		HotelSectionDAO dao = new HotelSectionDAO(getApplicationContext());
		dao.open();
		
		// Sections belonging to this hotel, then sorted by ascending list order.
		HotelSectionValue[] values = dao.select("hotel_id=?", new String[]{hotelValue.getHotelId() + ""});
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
		// contact section is added below.
		List<HotelSectionValue> ret = new ArrayList<HotelSectionValue>(
				Arrays.asList(values));
		Collections.sort(ret, new Comparator<HotelSectionValue>() {
			@Override
			public int compare(HotelSectionValue o1, HotelSectionValue o2) {
				return o1.getListOrder() - o2.getListOrder();
			}});
		dao.close();

		// Added after sorting, so the contact section always comes last.
		ret.add(getHotelContactSection());
		Iterator<HotelSectionValue> itr = ret.iterator();
		// Example with isExpandAll false and a hotel section id of 5: the section with id 5
		// expands and all others collapse, including the contact section with id -1.
		while(itr.hasNext()) {
			HotelSectionValue hsv = itr.next();
			if (isExpandAll) {
				hsv.setExpand(true);
			}	else {
				if (hotelValue.getHotelSectionId() == hsv.getHotelSectionId()) { 
					hsv.setExpand(true);
				}	else {
					hsv.setExpand(false);
				}
			}
		}
		return ret;
	}

	private HotelSectionValue getHotelContactSection() {
		HotelSectionValue contact = new HotelSectionValue();
		contact.setHotelId(hotelValue.getHotelId());
		// Id -1 marks the generated section; when isExpandAll is false it starts expanded only if
		// the hotel's section id is also -1.
		contact.setHotelSectionId(-1);
		contact.setTitleEn("CONTACT");
		contact.setTitleTh("CONTACT");
		contact.setTitleZh("联系");
		String tel = hotelValue.getTelephones();
		String email = hotelValue.getEmails();
		String website = hotelValue.getWebsite();
		// Phone, email and website are joined with <br> breaks and appended to each language's
		// address; string concatenation writes a null field as the text null.
		String detail = "<br>Tel: " + tel + "<br>Email: " + email + "<br>" + website;
		
		contact.setContentEn(hotelValue.getAddressEn() + detail);
		contact.setContentTh(hotelValue.getAddressTh() + detail);
		contact.setContentZh(hotelValue.getAddressZh() + detail);
		
		return contact;
	}
	private void LogoutFacebook ( ) {
		//การ Clear Token Facebook
		ContextUtils.getSettings(getApplicationContext()).clearTokenFB();
		if (rlComment != null) {
			lvHotelDetail.removeFooterView(rlComment);			
		}
			rlComment.clearComment();
			hasTokenFacebook();
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Common.log("requestCode : " + requestCode + " resultCode : "+resultCode);
		switch (requestCode) {
		// Runs for any result code. After a cancelled login no token is stored and the Facebook
		// button returns; after a successful one the write-comment footer is shown.
		case Constant.REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS:
			rlComment.clearComment();
			hasTokenFacebook();
			break;
		// Return from CommentActivity; the comments reload from the start only when it ends with
		// REQUEST_CODE_WRITE_COMMENT_COMPLETE.
		case Constant.REQUEST_CODE_WRITE_COMMENT:
			// From write a comment.
			// Update listview
			if (resultCode == Constant.REQUEST_CODE_WRITE_COMMENT_COMPLETE) {
				Common.log("back from Comment Complete");
				if ( rlComment != null ) {
					rlComment.clearComment();
					// Reloads from the first comment so that the new comment appears.
					rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
				}
			}
			break;
		}
	}
}

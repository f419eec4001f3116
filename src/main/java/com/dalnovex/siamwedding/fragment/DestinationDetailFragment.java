/*
 * Builds the detail screen for the destination held in the data repository: a header gallery from
 * its comma-separated content images, a list of sections loaded from the database, and a comment
 * footer. The footer depends on whether a Facebook token is stored. hasTokenFacebook adds a login
 * button, while showWriteComment adds a write button and a logout listener. onActivityResult
 * rebuilds or reloads the footer when the login or comment screens return. A scroll listener pages
 * in more comments once the footer's "more" icon comes on screen.
 */
package com.dalnovex.siamwedding.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.activity.CommentActivity;
import com.dalnovex.siamwedding.activity.FacebookLoginActivity;
import com.dalnovex.siamwedding.adapter.DestinationDetailListAdapter;
import com.dalnovex.siamwedding.base.BaseFragment;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.CommentListItem;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.database.DestinationSectionDAO;
import com.dalnovex.siamwedding.database.value.DestinationSectionValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.dto.DestinationDetailDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DestinationDetailFragment extends BaseFragment {

	private static String TAG = "DestinationDetailFragment";
	private CommentListItem rlComment;
	private ImageView ivMore = null;
	/**
	 * When this is false, only the section whose id matches the repository's current section
	 * starts expanded.
	 */
	private boolean isExpandAll;
	
	DestinationValue destinationValue;
	ViewGroup mBody;
	ListView mListView;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// If the flag is absent from the arguments, every section starts expanded.
		isExpandAll = getArguments().getBoolean(Constant.EXTRA_IS_EXPAND_ALL, true);
		mBody = new LinearLayout(getActivity());
		inflater.inflate(R.layout.fragment_destination_detail, mBody);
		setupListView();
		return mBody;
	}
	
	private void setupListView(){
		
		setHasOptionsMenu(true); // for add action bar menu
		
		mListView = (ListView)mBody.findViewById(R.id.lvDetail);
		
		LinearLayout layout = new LinearLayout(mContext);
		
		GalleryViewPager gallery = new GalleryViewPager(mContext);
		layout.addView(gallery);
		
		// The repository must already hold a destination, because its id drives the comments, the
		// sections and the gallery.
		destinationValue = ContextUtils.getDataRepo(mContext).getDestinationValue();
		List<BannerDTO> tImageList = new ArrayList<BannerDTO>();
		// Each comma-separated name becomes one banner with the image prefix added, so
		// "a.jpg,b.jpg" gives two banners. A null string gives an empty gallery.
		if(destinationValue.getContentImages() != null){
			for(String str : destinationValue.getContentImages().split(",")){
				BannerDTO dto = new BannerDTO();
				dto.setImagePath(Constant.IMAGE_URL_PREFIX + str);
				tImageList.add(dto);
			}
		}
		gallery.setImageList(tImageList);
		
		// Passing false makes the gallery unselectable. It takes list position 0, so the section
		// rows start at position 1.
		mListView.addHeaderView(layout, null, false); // header of listview
		
		
		rlComment = new CommentListItem(mContext);
		rlComment.setCommentMode(CommentListItem.COMMENT_MODE_DESTINATION);
		Common.log("destination id to comment : " + destinationValue.getDestinationId());
		rlComment.setTopicId(destinationValue.getDestinationId());
		// The footer's load-more icon is captured once, and the scroll listener uses it to decide
		// when to page.
		ivMore = rlComment.getIvMore();
		
		// This runs before setAdapter, so the footer is added before the adapter is set, which
		// older Android versions require.
		hasTokenFacebook();
		
		DestinationDetailListAdapter destinationDetailListAdapter = new DestinationDetailListAdapter(mContext, getListData(destinationValue.getDestinationId()));
		mListView.setAdapter(destinationDetailListAdapter);
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
					
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
					// True only when the last row, the comment footer, is at least partly visible.
					// For example, with total 10 (header, 8 sections, footer), first 6 and visible
					// 4: 6+1+4=11 > 10, so rows 6 to 9 are showing, including the footer.
					if(firstVisibleItem + 1 + visibleItemCount > totalItemCount) {
						if(rlComment != null && ivMore != null && ivMore.getVisibility() == View.VISIBLE){
							// onScroll fires many times during a single scroll. Checking hasMore
							// and isLoading keeps one page from being requested repeatedly.
							if(rlComment.isHasMore() && !rlComment.isLoading()) {
								Common.log("commentVisible");
								Rect r = new Rect();
								ivMore.getGlobalVisibleRect(r);
								Common.log("load more height : " + ivMore.getLayoutParams().height + " location top : " + r.top + " screen height : " + mScreenHeight);
								Rect l = new Rect();
								mListView.getGlobalVisibleRect(l);
								Common.log("listview bottom : " + l.bottom);
									// Having the footer on screen is not enough; the icon's top
									// must also be above the list's bottom edge, meaning the icon
									// itself is visible.
									if(r.top < l.bottom) {
									Common.log("load more");
									// Loading is marked before the request, so scroll events that
									// arrive meanwhile skip this branch.
									rlComment.setLoading(true);
									// Paging continues after the last comment already shown, one
									// page size at a time.
									rlComment.addComment(rlComment.getLastCommentId(), CommentListItem.COMMENT_COUNT_PER_LOAD);
							 	}
							}
						}
					}
			}
		});
		
	}
	
	/**
	 * With no Facebook token, the footer gets a login button and FACEBOOK_LOGOUT mode, and
	 * comments are still listed. With a token, the write button is shown instead. An IOException
	 * from the settings is only printed.
	 */
	private void hasTokenFacebook() {
		try {
			if(ContextUtils.getSettings(mContext).getTokenFB() == null) {
			
				rlComment.setButton(Button.BUTTON_MODE_FB, "Login with Facebook", new Button.OnButtonClickedListener() {
					
					@Override
					public void onButtonClickedListener(Object btnId) {
						
						Intent goFacebook = new Intent(mContext, FacebookLoginActivity.class);
						// This request code is handled in onActivityResult, which rebuilds the footer
						// once the login screen returns.
						startActivityForResult(goFacebook, Constant.REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS);
						// Removing the footer now means hasTokenFacebook, which runs again on
						// return, adds it fresh instead of a second time.
						mListView.removeFooterView(rlComment);
						
					}
				});
				
				// Id 0 requests the first page of comments, so visitors without a token can still
				// read them.
				rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
				mListView.addFooterView(rlComment, null, false);
				rlComment.setFacebookMode(CommentListItem.FACEBOOK_LOGOUT);
				
			} else {
				showWriteComment();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The token is checked again here; without one, nothing is added. IOException goes to the
	 * caller, which only prints it.
	 */
	private void showWriteComment() throws IOException {
		
		if(ContextUtils.getSettings(mContext).getTokenFB() != null) {
			rlComment.setButton(Button.BUTTON_MODE_YELLOW, "Write a Comment", new Button.OnButtonClickedListener() {
				
				@Override
				public void onButtonClickedListener(Object btnId) {
					Intent goComment = new Intent(mContext, CommentActivity.class);
					goComment.putExtra(Constant.EXTRA_COMMENT_MODE, CommentListItem.COMMENT_MODE_DESTINATION);
					goComment.putExtra(Constant.EXTRA_COMMENT_TOPIC_ID, destinationValue.getDestinationId());
					// This request code brings a comment reload on return.
					startActivityForResult(goComment, Constant.REQUEST_CODE_WRITE_COMMENT);
				}
			});
			
			// Logging out clears the token and rebuilds the footer, which then takes the login
			// branch.
			rlComment.setOnFacebookLogoutListener(new CommentListItem.OnFacebookLogoutListener() {
				
				@Override
				public void OnFacebookLogoutListener(int mode) {
					LogoutFacebook();
				}
			});
			
			rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
			mListView.addFooterView(rlComment, null, false);
			rlComment.setFacebookMode(CommentListItem.FACEBOOK_LOGIN);
		}
	}
	
	/**
	 * Loads this destination's sections, sorts them by list order and maps each one to a row. Each
	 * row gets its title and content in the current language, its first image, a clickable flag
	 * and its starting expand state.
	 */
	private ArrayList<DestinationDetailDTO> getListData(int destinationId) {
		ArrayList<DestinationDetailDTO> results = new ArrayList<DestinationDetailDTO>();
		DestinationDetailDTO newsData = null;
		
		DestinationSectionDAO desDAO = new DestinationSectionDAO(mContext);
		desDAO.open();
		DestinationSectionValue[] desValueArr = desDAO.select("destination_id=?", new String[]{destinationId + ""});
		
		// Arrays.asList is backed by the array, so this sorts desValueArr in place for the loop
		// below. For example, orders 3, 1, 2 are iterated as 1, 2, 3.
		Collections.sort(Arrays.asList(desValueArr), new Comparator<DestinationSectionValue>() {
			@Override
			public int compare(DestinationSectionValue lhs, DestinationSectionValue rhs) {
				return lhs.getListOrder() - rhs.getListOrder();
			}
		});
		
		for(DestinationSectionValue desValue : desValueArr) {
			newsData = new DestinationDetailDTO();
			newsData.setTitle(ContextUtils.lang(mContext, desValue.getTitleEn(), desValue.getTitleZh(), desValue.getTitleTh()));
			newsData.setDetail(ContextUtils.lang(mContext, desValue.getContentEn(), desValue.getContentZh(), desValue.getContentTh()));
			
			if(desValue.getContentImages() != null){
				// get first image from images
				String[] tmp = desValue.getContentImages().split(",");
				// An empty first entry, such as ",b.jpg" or "" (which splits to [""]), leaves the
				// image URL null rather than using the next image.
				if(tmp.length > 0 && tmp[0] != null && tmp[0].trim().length() > 0)
					newsData.setImageUrl(Constant.IMAGE_URL_PREFIX + tmp[0]);
			}
			
			newsData.setClickable(true);
			if(isExpandAll){
				newsData.setExpand(true);
			} else {
				// Only the section the repository points at starts open; every other section
				// starts collapsed.
				if(destinationValue.getDestinationSectionId() == desValue.getDestinationSectionId()){
					newsData.setExpand(true);
				}else {
					newsData.setExpand(false);
				}
			}
			results.add(newsData);
		}
		
		desDAO.close();
		
		return results;
 	}
	
	@Override
	public void onPause() {
	super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

	/**
	 * The token is cleared first, so the hasTokenFacebook call at the end takes the no-token
	 * branch and rebuilds the footer in login mode.
	 */
	private void LogoutFacebook() {

		ContextUtils.getSettings(mContext).clearTokenFB();

		if(rlComment != null)
		   mListView.removeFooterView(rlComment);
		   rlComment.clearComment();
		
		hasTokenFacebook();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Common.log("requestCode : " + requestCode + " resultCode : " + resultCode);
		
		switch(requestCode) {
		// Reloads the comments only when the comment screen returns
		// REQUEST_CODE_WRITE_COMMENT_COMPLETE.
		case Constant.REQUEST_CODE_WRITE_COMMENT:
				if(resultCode == Constant.REQUEST_CODE_WRITE_COMMENT_COMPLETE) {
					Common.log("back from Comment Complete");
					if(rlComment != null){
						rlComment.clearComment();
						rlComment.addComment(0, CommentListItem.COMMENT_COUNT_PER_LOAD);
					}
				}
				break;
		// This runs whatever the result code is. If login was cancelled, no token exists and the
		// footer comes back in login mode; otherwise it comes back with the write button.
		case Constant.REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS:
				rlComment.clearComment();
				hasTokenFacebook();
				
				break;
		
		default:
			break;
		}
	}



}

/*
 * Shows a collapsible comment section for a destination or hotel topic: a title bar, a comment
 * button, pages of comment rows and a "more" arrow with a spinner. A caller sets the mode and
 * topic id, then calls addComment; onListServiceFinished turns each CommentItemDTO into a
 * CommentDetailDTO, and addCommentToList builds a CommentItem row for each one and records the
 * last id. Paging state is shared with the caller through lastCommentId, hasMore and loading; this
 * class clears loading but never sets it. The stored Facebook token decides which rows get a
 * delete listener. setFacebookMode switches the button layout, and the logout icon reports through
 * OnFacebookLogoutListener.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.dto.CommentDetailDTO;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.CommentDTO;
import com.dalnovex.siamwedding.service.dto.CommentItemDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CommentListItem extends BaseRelativeLayout {

	public static final int COMMENT_COUNT_PER_LOAD = 10;
	private static String TAG = "CommentListItem";
	public static final int COMMENT_MODE_DESTINATION = 0;
	public static final int COMMENT_MODE_HOTEL = 1;
	public static final int FACEBOOK_LOGIN = 0;
	public static final int FACEBOOK_LOGOUT = 1;
	private Button btComment;
	/**
	 * lastCommentId holds the id of the final row of the latest appended batch, and clearComment
	 * sets it back to 0; callers read it to know where the next page starts.
	 */
	private int commentMode, topicId = 0, lastCommentId = 0;
	private ImageView ivFacebookLogout, ivMore, ivShadowLabel;
	private LinearLayout llComment;
	private ProgressBar progressBar;
	private View ivOverlay;
	private LoginResultDTO loginResultDTO;
	/**
	 * isLogin follows setFacebookMode and decides which button layout the overlay restores.
	 * hasMore follows the last response, or is true after an error, and decides whether ivMore
	 * comes back. loading is cleared here and set only through setLoading.
	 */
	private boolean isLogin = false, hasMore = false, loading = false;
	private int facebookMode;
	private CustomDialog showError;
	private OnFacebookLogoutListener mFacebookLogoutListener;
	private View mFooterView;

	/**
	 * Reads the token again at click time, removes row v from llComment only after the server
	 * reports success, and otherwise shows the shared showError dialog.
	 */
	CommentItem.OnDeleteClickedListener onDeleteClickedListener = new CommentItem.OnDeleteClickedListener() {

		@Override
		public void onDeleteClickedListener(View v, int commentId) {
			try {
				loginResultDTO = ContextUtils.getSettings(mContext).getTokenFB();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Logged out on another screen since the row was shown: nothing to delete with.
			if (loginResultDTO == null) {
				showError.show();
				return;
			}
			Common.log("deleting");
			ContextUtils.getHttpService(mContext).deleteComment(commentId, loginResultDTO.getSessionToken(),
					new OnServiceFinished<BasicDTO>() {

						@Override
						public void onServiceError(ServiceException[] aDetail) {
							showError.show();
							for (ServiceException detail : aDetail) {
								Common.log("Delete Comment Service Error Code : " + detail.getCode());
							}
						}

						@Override
						public void onDataReceived(BasicDTO aData) {
							if (aData.isSuccess()) {
								llComment.removeView(v);
							} else {
								showError.show();
							}
						}
					});
		}
	};

	/**
	 * Receives every page requested by addComment; on success or failure it hides the spinner
	 * before deciding whether to show ivMore.
	 */
	OnServiceFinished<CommentDTO> onListServiceFinished = new OnServiceFinished<CommentDTO>() {

		@Override
		public void onServiceError(ServiceException[] aDetail) {
			Common.log("Comment : Comment Service Error");
			for (ServiceException detail : aDetail) {
				Common.log("Comment : Comment Service Error Code : " + detail.getCode());
			}
			// The spinner gives way to the arrow, so scrolling to it asks for the same page again.
			progressBar.setVisibility(View.GONE);
			ivMore.setVisibility(View.VISIBLE);
			hasMore = true;
			loading = false;
		}

		@Override
		public void onDataReceived(CommentDTO aData) {
			if (aData.isSuccess()) {
				Common.log("isHasMore = " + aData.isHasMore());
				progressBar.setVisibility(View.GONE);
				if (aData.isHasMore()) {
					ivMore.setVisibility(View.VISIBLE);
					hasMore = true;
				} else {
					ivMore.setVisibility(View.GONE);
					hasMore = false;
				}
				CommentItemDTO[] commentItems = aData.getComments();
				// An empty or null page returns here, so addCommentToList, which reads the last
				// element, never sees an empty list; lastCommentId and loading keep their values.
				if (commentItems == null || commentItems.length == 0) {
					return;
				}
				ArrayList<CommentDetailDTO> results = new ArrayList<CommentDetailDTO>();

				for (CommentItemDTO commentItem : commentItems) {
					CommentDetailDTO newsData = new CommentDetailDTO();
					newsData.setTitle(commentItem.getTitle());
					newsData.setDate(commentItem.getCommentTime());
					newsData.setReview(commentItem.getComment());
					newsData.setUserId(commentItem.getUserId());
					newsData.setCommentId(commentItem.getCommentId());
					newsData.setUsername(commentItem.getUsername());
					results.add(newsData);
				}

				addCommentToList(results);

			} else {
				// An unsuccessful response takes the error path with an empty array, so nothing is
				// logged but the arrow is reset the same way.
				onServiceError(new ServiceException[0]);
			}
		}
	};

	public interface OnFacebookLogoutListener {
		public void OnFacebookLogoutListener(int mode);
	}

	public void setOnFacebookLogoutListener(OnFacebookLogoutListener lis) {
		mFacebookLogoutListener = lis;
	}

	public CommentListItem(Context context) {
		super(context);
	}

	public CommentListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initInflate() {
		mLayoutInflater.inflate(R.layout.view_comment_list_item, this);
		/*-- set up background label --*/
		ImageView ivBgLabel = (ImageView) this.findViewById(R.id.ivBgLabel);
		setViewSize(ivBgLabel, 720, 83, 1);

		/*-- set up title of comment --*/
		CustomTextView tvTitle = (CustomTextView) this.findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.comment_title);
		// The size is in pixels, so it scales with screen width. For example, 720 / 18 gives 40
		// px.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 18);
		tvTitle.setPadding((int) (mScreenWidth * 0.028), 0, 0, 0);

		/*-- set up comment button --*/
		btComment = (Button) this.findViewById(R.id.btComment);

		/*-- set up logout facebook button --*/
		ivFacebookLogout = (ImageView) this.findViewById(R.id.ivFacebookLogout);
		setViewSize(ivFacebookLogout, 103, 65, .19);

		/*-- set up shadow and footer view --*/
		ivShadowLabel = (ImageView) this.findViewById(R.id.ivShadowLabel);
		// Inflated with no parent and not attached anywhere in this class.
		mFooterView = LayoutInflater.from(mContext).inflate(R.layout.notification_list_load_more_item, null);

		/*-- set up ivMore(more of list) --*/
		ivMore = (ImageView) this.findViewById(R.id.ivMore);
		setViewSize(ivMore, 48, 19, .2);
		ivMore.setPadding(0, (int) (mScreenWidth * .014), 0, (int) (mScreenWidth * .014));

		/*-- set up progress bar --*/
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		/*-- set up comment-list --*/
		llComment = (LinearLayout) this.findViewById(R.id.llComment);

		/*-- set up overlay--*/
		ivOverlay = this.findViewById(R.id.ivOverlay);
		ViewUtils.setViewFocusBg(ivOverlay, getResources().getColor(R.drawable.overlayColor));
		ivOverlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// btComment's visibility serves as the collapsed or expanded state. Collapsing
				// forces the logged-out layout whatever isLogin says. Expanding restores the
				// layout from isLogin and shows ivMore only if hasMore.
				if (btComment.getVisibility() == VISIBLE) {
					ivShadowLabel.setVisibility(View.GONE);
					btComment.setVisibility(View.GONE);
					llComment.setVisibility(View.GONE);
					ivMore.setVisibility(View.GONE);
					hasFacebookLogin(FACEBOOK_LOGOUT);
				} else {
					ivShadowLabel.setVisibility(View.VISIBLE);
					btComment.setVisibility(View.VISIBLE);
					llComment.setVisibility(View.VISIBLE);
					if (isLogin) {
						hasFacebookLogin(FACEBOOK_LOGIN);
					} else {
						hasFacebookLogin(FACEBOOK_LOGOUT);
					}
					if (hasMore) {
						ivMore.setVisibility(View.VISIBLE);
					}
				}

			}
		});

		/*-- set up Error Dialog --*/
		showError = new CustomDialog(mContext);
		// A single dialog is created with the delete-failure text and is shown only by the delete
		// path; list errors do not show it.
		showError.setText(getResources().getString(R.string.comment_delete_fail));
		showError.setOnButtonClickedListener(new CustomDialog.OnButtonClickedListener() {

			@Override
			public void onButtonClickedListener() {
				showError.dismiss();
			}
		});

		/*-- set up listener of ivFacebookLogout --*/
		ivFacebookLogout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog is created on each tap. Confirming forwards facebookMode, dismisses
				// the dialog and shows the toast only when a listener is set; the close button
				// just dismisses.
				final CustomDialog confirmLogoutFb = new CustomDialog(mContext);
				confirmLogoutFb.setText(getResources().getString(R.string.facebook_logout));
				confirmLogoutFb.show();
				confirmLogoutFb.setOnButtonClickedListener(new CustomDialog.OnButtonClickedListener() {

					@Override
					public void onButtonClickedListener() {
						if (mFacebookLogoutListener != null) {
							mFacebookLogoutListener.OnFacebookLogoutListener(facebookMode);
							confirmLogoutFb.dismiss();
							Toast.makeText(mContext, "Logout Facebook Success", Toast.LENGTH_SHORT).show();
						}
					}
				});

			}
		});

	}

	/*-- method of checking Facebook Login/Logout --*/
	private void hasFacebookLogin(int mode) {

		// FACEBOOK_LOGIN shows the logout icon with the smaller 525x115 button, and
		// FACEBOOK_LOGOUT hides it with the full 720x148 button. Any other value changes nothing.
		switch (mode) {
		case FACEBOOK_LOGIN:
			ivFacebookLogout.setVisibility(View.VISIBLE);
			setViewSize(btComment, 525, 115, .75);
			break;
		case FACEBOOK_LOGOUT:
			ivFacebookLogout.setVisibility(View.GONE);
			setViewSize(btComment, 720, 148, 1);
			break;

		default:
			break;
		}
	}

	public void setFacebookMode(int mode) {
		hasFacebookLogin(mode);
		// Any value other than FACEBOOK_LOGIN counts as logged out. For example, mode 5 leaves the
		// layout untouched but sets isLogin to false.
		if (mode == FACEBOOK_LOGIN) {
			isLogin = true;
		} else {
			isLogin = false;
		}
	}

	/*-- method of setting of comment button --*/
	public void setButton(int btnMode, String title, Button.OnButtonClickedListener buttonClickedListener) {
		btComment.setBtnMode(btnMode);
		btComment.setTitle(title);
		btComment.setOnButtonClickedListener(buttonClickedListener);
	}

	/*-- method of adding comment --*/
	public void addComment(int since, int count) {

		Common.log("get comment from (0=Destination, 1=Hotel)" + commentMode + " topicId : " + topicId);
		ivMore.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);

		if (commentMode == COMMENT_MODE_DESTINATION) {
			ContextUtils.getHttpService(mContext).getCommentDestinationList(topicId, since, count, onListServiceFinished);
		} else {
			ContextUtils.getHttpService(mContext).getCommentHotelList(topicId, since, count, onListServiceFinished);
		}

	}

	/*-- method of creating and add item to comment list --*/
	public void addCommentToList(ArrayList<CommentDetailDTO> commentsData) {

		for (CommentDetailDTO commentData : commentsData) {

			CommentItem comment = new CommentItem(mContext);
			comment.setData(commentData);
			comment.setCommentId(commentData.getCommentId());
			try {
				// The token is read again for every row, so a login or logout made elsewhere
				// applies to each new batch.
				loginResultDTO = ContextUtils.getSettings(mContext).getTokenFB();
			} catch (IOException e) {
				e.printStackTrace();
			}

			/*-- do NOT show delete button if it's not user's comment --*/
			if (loginResultDTO != null) {
				Common.log("UserId : " + commentData.getUserId() + " : " + loginResultDTO.getUserId());
				// Only rows whose user id equals the token's get the delete listener. For example,
				// with token user 42, a row by user 42 is deletable and a row by user 7 is not.
				if (commentData.getUserId() == loginResultDTO.getUserId()) {
					comment.setOnDeleteClickedListener(onDeleteClickedListener);
				} else {
					comment.setDeletable(false);
				}
			} else {
				comment.setDeletable(false);
			}
			llComment.addView(comment);
		}

		// For a batch whose final element has id 21, lastCommentId becomes 21.
		lastCommentId = commentsData.get(commentsData.size() - 1).getCommentId();
		Common.log("lastCommentId : " + lastCommentId);
		llComment.invalidate();
		// Along with onServiceError, this is where loading returns to false.
		loading = false;

	}

	/*-- method of clear comment --*/
	public void clearComment() {
		// The rows are removed and the next load starts from the top; hasMore and loading keep
		// their values.
		llComment.removeAllViews();
		lastCommentId = 0;
	}

	public int getCommentMode() {
		return commentMode;
	}

	public void setCommentMode(int commentMode) {
		this.commentMode = commentMode;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {

		Common.log("recieve topicId : " + topicId);
		// Read only when addComment runs, so it must be set before requesting a page.
		this.topicId = topicId;
	}

	public ImageView getIvMore() {

		// Gives the caller the arrow so it can attach its own handling for loading more.
		return ivMore;
	}

	public int getLastCommentId() {
		return lastCommentId;
	}

	public void setLastCommentId(int lastCommentId) {
		this.lastCommentId = lastCommentId;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}

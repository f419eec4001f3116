/*
 * Displays one comment (title, author, date and review text) with sizes and padding taken from the
 * screen width, plus a delete icon. setData fills the text from a CommentDetailDTO, and
 * setCommentId stores the id that a confirmed delete reports. Tapping the icon opens a
 * confirmation dialog. The dialog's button callback calls the delete listener with this item's
 * view and id, then dismisses the dialog.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.dto.CommentDetailDTO;
import com.dalnovex.siamwedding.util.Common;

public class CommentItem extends BaseRelativeLayout {

	/**
	 * Set from inflate with this as root. inflate returns the root itself in that case, so the
	 * listener receives this CommentItem.
	 */
	private View rootCommentItem;

	private CustomTextView tvCommentTitle;
	private CustomTextView tvCommentFrom;
	private CustomTextView tvCommentDate;
	private CustomTextView tvCommentReview;
	private ImageView ivDelete;

	/**
	 * Zero until setCommentId is called. It is read when the delete is confirmed, not when the
	 * icon is tapped.
	 */
	private int commentId;

	public interface OnDeleteClickedListener {
		public void onDeleteClickedListener(View v, int commentId);
	}

	public CommentItem(Context context) {
		super(context);
	}

	public CommentItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private OnDeleteClickedListener mListener = null;

	public void setOnDeleteClickedListener(OnDeleteClickedListener listener) {
		mListener = listener;
	}

	@Override
	protected void initInflate() {

		// inflate layout
		rootCommentItem = mLayoutInflater
				.inflate(R.layout.view_comment_item, this);

		// find references from layout files

		// Comment Title
		tvCommentTitle = (CustomTextView) this.findViewById(R.id.tvCommentTitle);
		// Pixel sizes scale with the screen width. On a 720 px screen the title is 40 px, author
		// and date 24 px, and review 30 px; the 4.2% side padding is 30 px and the 5.6% top and
		// bottom padding is 40 px.
		tvCommentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 18);
		tvCommentTitle.setPadding(
				(int) (mScreenWidth * 0.042),
				(int) (mScreenWidth * 0.056),
				(int) (mScreenWidth * 0.042),
				0);

		tvCommentFrom = (CustomTextView) this.findViewById(R.id.tvCommentFrom);
		tvCommentFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 30);
		tvCommentFrom.setPadding(
				(int) (mScreenWidth * 0.042), 0,
				(int) (mScreenWidth * 0.042),
				0);

		tvCommentDate = (CustomTextView) this.findViewById(R.id.tvCommentDate);
		tvCommentDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 30);
		tvCommentDate.setPadding(
				(int) (mScreenWidth * 0.042), 0,
				(int) (mScreenWidth * 0.042),
				0);

		tvCommentReview = (CustomTextView) this.findViewById(R.id.tvCommentReview);
		tvCommentReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
		tvCommentReview.setPadding(
				(int) (mScreenWidth * 0.042),
				0,
				(int) (mScreenWidth * 0.042),
				(int) (mScreenWidth * 0.056));

		ivDelete = (ImageView) this.findViewById(R.id.ivDelete);
		ivDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.log("delete comment click!");

				// A new dialog is built on each tap, so repeated taps each open their own
				// confirmation.
				final CustomDialog confirmDelete = new CustomDialog(mContext);
				confirmDelete.setText(getResources().getString(
						R.string.comment_confirm));
				confirmDelete.show();

				confirmDelete
						.setOnButtonClickedListener(new CustomDialog.OnButtonClickedListener() {

							@Override
							public void onButtonClickedListener() {
								// With no listener set, confirming only closes the dialog.
								if (mListener != null) {
									mListener.onDeleteClickedListener(
											rootCommentItem, commentId);
								}
								confirmDelete.dismiss();
							}

						});

			}
		});
		// Padding around the small icon widens its touch area by 2% of the width on each side, 14
		// px on a 720 px screen.
		ivDelete.setPadding(
				(int) (mScreenWidth * 0.02),
				(int) (mScreenWidth * 0.02),
				(int) (mScreenWidth * 0.02),
				(int) (mScreenWidth * 0.02));

		// delete icon size
		setViewSize(ivDelete, 19, 22, 0.075);

	}

	/**
	 * Fields are copied straight from the DTO. String concatenation turns a null username into "By
	 * null".
	 */
	public void setData(CommentDetailDTO commentDetailItem) {

		// comment title
		tvCommentTitle.setText(commentDetailItem.getTitle());

		// from
		tvCommentFrom.setText("By " + commentDetailItem.getUsername());

		// date
		tvCommentDate.setText(commentDetailItem.getDate());

		// review
		tvCommentReview.setText(commentDetailItem.getReview());

	}

	/**
	 * This only ever hides the icon. Passing true later does not show it again, so an item stays
	 * without a delete icon once hidden.
	 */
	public void setDeletable(boolean deletable) {
		if (!deletable) {
			ivDelete.setVisibility(View.GONE);
		}
	}

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

}

/*
 * Lets a user write a comment with a title and review text on a destination or a hotel, and posts
 * it under a stored Facebook login. onCreate reads the mode and topic id from the intent extras,
 * sizes every label and input from the screen width, and shows the stored user's name. The
 * header's submit action checks the inputs and the login, shows a non-cancelable progress dialog
 * and calls HttpService. The shared onServiceFinished callback dismisses that dialog first on both
 * of its paths, then either sets a result code and closes the screen or shows the error dialog.
 */
package com.dalnovex.siamwedding.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.EditText;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.CommentListItem;
import com.dalnovex.siamwedding.component.CustomDialog;
import com.dalnovex.siamwedding.component.CustomTextView;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.io.IOException;

/**
 * This class shows the comment page.
 * <p>
 * <b>Comment</b>
 * </p>
 * <ul>
 * <li>Comment focus at list inside destination detail 
 * 		and hotel detail</li>
 * </ul>
 */
public class CommentActivity extends BaseActivity {
	private static String TAG = "CommentActivity";
	/**
	 * Both default to -1 when the extra is missing; any mode other than COMMENT_MODE_DESTINATION,
	 * -1 included, is posted as a hotel comment.
	 */
	private int commentMode, topicId;
	private CustomDialog showError;
	/**
	 * Not cancelable, so it stays up until one of the callback methods dismisses it.
	 */
	private ProgressDialog waitComment;
	/**
	 * Null when no login is stored, which blocks submission.
	 */
	private LoginResultDTO loginResultDTO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Get mode from last activity , 0=Destination , 1=Hotel
		commentMode = getIntent().getIntExtra(Constant.EXTRA_COMMENT_MODE, -1);
		topicId = getIntent().getIntExtra(Constant.EXTRA_COMMENT_TOPIC_ID, -1);
		setContentView(R.layout.activity_comment);

		getWindow().setBackgroundDrawable(null);
		
		// ### Show the header ###

		// Init our header component.
		HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		header.setRightBtnMode(HeaderBar.HEADER_MODE_TRUE);
		header.setTitle("Write a Comment");

		CustomTextView tvFrom = (CustomTextView) findViewById(R.id.tvWriteFrom);
		// Text and padding scale with screen width: on a 720-px screen text is 720/20 = 36 px,
		// label width (int)(720*0.2) = 144 px and padding (int)(720*0.028) = 20 px; the two left
		// labels get no right padding.
		tvFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvFrom.getLayoutParams().width = (int) (mScreenWidth * 0.2);
		tvFrom.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), 0, (int) (mScreenWidth * 0.028));

		final CustomTextView tvName = (CustomTextView) findViewById(R.id.tvName);
		tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvName.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		CustomTextView tvTitle = (CustomTextView) findViewById(R.id.tvWriteTitle);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvTitle.getLayoutParams().width = (int) (mScreenWidth * 0.2);
		tvTitle.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), 0, (int) (mScreenWidth * 0.028));

		CustomTextView tvReview = (CustomTextView) findViewById(R.id.tvWriteReview);
		tvReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvReview.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		final EditText etTitle = (EditText) findViewById(R.id.etWriteTitle);
		// Both inputs use the first Avenir face loaded by the application at startup;
		// SUBPIXEL_TEXT_FLAG is OR-ed into the existing paint flags rather than replacing them.
		etTitle.setTypeface(ContextUtils.getApplication(this).getFontAvenir(0));
		etTitle.setPaintFlags(etTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		etTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		etTitle.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		final EditText etReview = (EditText) findViewById(R.id.etWriteReview);
		etReview.setTypeface(ContextUtils.getApplication(this).getFontAvenir(0));
		etReview.setPaintFlags(etReview.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		etReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		etReview.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		loginResultDTO = new LoginResultDTO();
		try {
			// getTokenFB may return null, which leaves the name blank; an IOException is only
			// printed and the screen still opens.
			loginResultDTO = ContextUtils.getSettings(getApplicationContext()).getTokenFB();
			if (loginResultDTO != null) {
				String fbName = loginResultDTO.getFirstName() + " " + loginResultDTO.getLastName();
				tvName.setText(fbName);
				Log.d(TAG, "Name : " + fbName);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		waitComment = new ProgressDialog(this);
		waitComment.setCancelable(false);
		waitComment.setMessage(getResources().getString(R.string.comment_posting));

		// One dialog is reused for every error; setText changes its message before each show, and
		// its button only dismisses it.
		showError = new CustomDialog(this);
		showError.setOnButtonClickedListener(new CustomDialog.OnButtonClickedListener() {
			@Override
			public void onButtonClickedListener() {

				showError.dismiss();
			}
		});

		// Checks run in order: an empty title or review first, then a missing login; only when
		// both pass is the progress dialog shown and the post sent.
		header.setOnSubmitCommentListener(new HeaderBar.OnSubmitCommentListener() {
			@Override
			public void onSubmitCommentListener() {

				// Check the field is blank or not?
				if (etTitle.length() == 0 || etReview.length() == 0) {
					showError.setText(getResources().getString(R.string.comment_require));
					showError.show();
				} else if (loginResultDTO == null) {
					// No stored login, so there is no session to post with.
					showError.setText(getResources().getString(R.string.comment_fail));
					showError.show();
				} else {
					waitComment.show();
					// Post the comment
					Common.log("post comment to (0=Destination, 1=Hotel)" + commentMode + " topicId : " + topicId);
					Common.log("Comment Text : " + etReview.getText());
					// The session token from the stored login is sent along, and the reply arrives
					// in onServiceFinished.
					if (commentMode == CommentListItem.COMMENT_MODE_DESTINATION) {// Destination
						ContextUtils.getHttpService(getApplicationContext()).addCommentDestination(topicId,
								etTitle.getText().toString(), etReview.getText().toString(),
								loginResultDTO.getSessionToken(), onServiceFinished);
					} else { // Hotel
						ContextUtils.getHttpService(getApplicationContext()).addCommentHotel(topicId,
								etTitle.getText().toString(), etReview.getText().toString(),
								loginResultDTO.getSessionToken(), onServiceFinished);
					}
				}
			}
		});
	}

	/**
	 * Created with the activity instance, so it already exists when onCreate hands it to
	 * HttpService; both methods dismiss waitComment before anything else.
	 */
	OnServiceFinished<BasicDTO> onServiceFinished = new OnServiceFinished<BasicDTO>() {
		@Override
		public void onDataReceived(BasicDTO aData) {
			waitComment.dismiss();

			if (aData.isSuccess()) {
				// Return 0 in case the comment is succeed to post
				setResult(Constant.REQUEST_CODE_WRITE_COMMENT_COMPLETE);
				finish();
			} else {
				// The server's reason is only logged; the user sees the generic failure text.
				Common.log("Comment : Comment Service fail : " + aData.getReason());

				showError.setText(getResources().getString(R.string.comment_fail));
				showError.show();
			}
		}

		@Override
		public void onServiceError(ServiceException[] aDetail) {
			waitComment.dismiss();

			Common.log("Comment : Comment Service Error");
			// Each error code is logged separately; the user again sees only the generic failure
			// message.
			for (ServiceException detail : aDetail) {
				Common.log("Comment : Comment Service Error Code : " + detail.getCode());
			}

			showError.setText(getResources().getString(R.string.comment_fail));
			showError.show();
		}
	};
}

/*
 * Builds a full-screen, title-less popup with a message, an OK image button and a close button,
 * all sized from the screen width. Every constructor runs setup, which removes the title before
 * setContentView and then scales each element. The OK button only calls the registered
 * OnButtonClickedListener and does not dismiss the dialog, so the listener must call dismiss
 * itself. The close button dismisses without notifying the listener. setText styles the message
 * and can be called again to replace it.
 */
package com.dalnovex.siamwedding.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;

public class CustomDialog extends Dialog {

	public interface OnButtonClickedListener {
		void onButtonClickedListener();
	}

	/**
	 * The field initializer runs before setup, which then replaces this default with the width
	 * from ContextUtils.
	 */
	private int mScreenWidth = Constant.EDITOR_SCREEN_WIDTH;

	private OnButtonClickedListener mListener = null;

	public CustomDialog(Context context) {
		super(context);
		setup(context);
	}

	public void setOnButtonClickedListener(OnButtonClickedListener lis) {
		mListener = lis;
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		setup(context);
	}

	protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		setup(context);
	}

	private void setup(Context context) {
		// Android requires requestFeature before any content is set, so this call has to stay
		// ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mScreenWidth = ContextUtils.getContextData(context).getScreenWidth();
		setContentView(R.layout.popup);

		RelativeLayout rlPopup = (RelativeLayout) this.findViewById(R.id.rlPopup);
		// The padding is 5.6% of the width on every side; for example, a width of 720 gives 40 px.
		rlPopup.setPadding((int) (mScreenWidth * 0.056), (int) (mScreenWidth * 0.056), (int) (mScreenWidth * 0.056),
				(int) (mScreenWidth * 0.056));

		RelativeLayout rlInsidePopup = (RelativeLayout) this.findViewById(R.id.rlInsidePopup);
		ViewUtils.setViewSize(rlInsidePopup, 564, 364, .78, mScreenWidth);
		rlInsidePopup.setPadding((int) (mScreenWidth * 0.056), (int) (mScreenWidth * 0.056),
				(int) (mScreenWidth * 0.056), (int) (mScreenWidth * 0.056));

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touching outside does not close the popup; only the two buttons react.
		setCanceledOnTouchOutside(false);

		ImageView ivPopupBg = (ImageView) this.findViewById(R.id.ivPopupBg);
		ViewUtils.setViewSize(ivPopupBg, 564, 364, .78, mScreenWidth);
		Common.log("ivPopupBg height = " + ivPopupBg.getLayoutParams().height);

		ImageView ivCloseBtn = (ImageView) this.findViewById(R.id.ivCloseBtn);
		ViewUtils.setViewSize(ivCloseBtn, 74, 78, .11, mScreenWidth);
		ivCloseBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		ImageView btOk = (ImageView) this.findViewById(R.id.btOk);
		ViewUtils.setViewSize(btOk, 473, 96, .66, mScreenWidth);

		CustomTextView tvBtn = (CustomTextView) this.findViewById(R.id.tvBtn);
		// On a 720-wide screen the label text is 720 / 24 = 30 px.
		tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);

		btOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No listener means tapping OK does nothing, including not closing the dialog.
				if (mListener != null) {
					mListener.onButtonClickedListener();
				}
			}
		});

		Common.log("ivPopupBg height = " + ivPopupBg.getLayoutParams().height);

	}

	public void setText(String text) {
		CustomTextView tvLeaveQuestion = (CustomTextView) this.findViewById(R.id.tvLeaveQuestion);
		// The padding is 1.4% of the width on each side, 10 px on a 720-wide screen, and the text
		// uses the same 1/24 size as the button label.
		tvLeaveQuestion.setPadding((int) (mScreenWidth * 0.014), (int) (mScreenWidth * 0.014),
				(int) (mScreenWidth * 0.014), (int) (mScreenWidth * 0.014));
		tvLeaveQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
		tvLeaveQuestion.setText(text);
	}

}

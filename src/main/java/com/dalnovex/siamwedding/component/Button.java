/*
 * Wraps one tappable image with a title, sized in proportion to the screen width, and reports taps
 * together with a tag the caller supplies. initInflate inflates the layout, sizes the views and
 * wires the click. setBtnMode then picks a color scheme through prepareButton, which swaps the
 * image drawable and the title's color and shadow. The mode, tag and listener are plain fields,
 * read at the moment they are used.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;

public class Button extends BaseRelativeLayout {

	/**
	 * Current color scheme. It starts as BUTTON_MODE_NONE, which hides the image, so a new button
	 * shows no image until setBtnMode is called.
	 */
	private int mBtnMode = BUTTON_MODE_NONE;

	public final static int BUTTON_MODE_NONE = 0;
	public final static int BUTTON_MODE_BLUE = 1;
	public final static int BUTTON_MODE_PINK = 2;
	public final static int BUTTON_MODE_YELLOW = 3;
	public final static int BUTTON_MODE_GRAY = 4;
	public final static int BUTTON_MODE_FB = 5;

	private TextView tvBtn;
	private ImageView ivBtn;
	/**
	 * Opaque tag handed back unchanged to the listener on each click; it is null until setBtnId is
	 * called.
	 */
	private Object btnId;

	public interface OnButtonClickedListener {
		public void onButtonClickedListener(Object btnId);
	}

	private OnButtonClickedListener mListener = null;

	public Button(Context context) {
		super(context);
	}

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Button(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnButtonClickedListener(OnButtonClickedListener listener) {
		mListener = listener;
	}

	@Override
	protected void initInflate() {

		// inflate layout
		mLayoutInflater.inflate(R.layout.view_button, this);

		// find references from layout files
		RelativeLayout rlButton = (RelativeLayout) this
				.findViewById(R.id.rlButton);

		ivBtn = (ImageView) this.findViewById(R.id.ivBtn);
		// The title size is set in raw pixels as a twentieth of the screen width, so a 720 px wide
		// screen gives 36 px text that scales with the device rather than with the font setting.
		tvBtn = (TextView) this.findViewById(R.id.tvBtn);

		// TextView - title
		tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);

		// main controls' size
		setViewSize(rlButton, 720, 148, 1.00);
		// The image width over the 720 used for rlButton.
		setViewSize(ivBtn, 678, 108, 678.0 / 720);

		// ImageView - Button
		ivBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// call listener
				if (mListener != null) {
					// The listener is looked up on each click, so one set or replaced after
					// inflation takes effect; with none set the tap is ignored.
					mListener.onButtonClickedListener(btnId);
				}
			}
		});

		// prepare button
		prepareButton(ivBtn, mBtnMode);

	}

	public int getBtnMode() {
		return mBtnMode;
	}

	/**
	 * Stores the mode and restyles at once. ivBtn and tvBtn must already have been found by
	 * initInflate, or the call throws a NullPointerException.
	 */
	public void setBtnMode(int aBtnMode) {
		this.mBtnMode = aBtnMode;

		// prepare button
		prepareButton(ivBtn, mBtnMode);
	}

	private void prepareButton(ImageView ivBtn, int mode) {

		// Made visible first so that switching from NONE to a colored mode undoes the GONE set by
		// the default branch.
		ivBtn.setVisibility(View.VISIBLE);

		switch (mode) {
		case BUTTON_MODE_BLUE:
			ivBtn.setImageResource(R.drawable.btn_selector_blue);

			tvBtn.setTextColor(0xFFEEF7FF);
			tvBtn.setShadowLayer(1, 0, 1, 0x240957C7);

			break;

		case BUTTON_MODE_PINK:
			ivBtn.setImageResource(R.drawable.btn_selector_pink);

			tvBtn.setTextColor(0xFFFFEEF1);
			tvBtn.setShadowLayer(1, 0, 1, 0x24BA0037);

			break;

		case BUTTON_MODE_YELLOW:
			ivBtn.setImageResource(R.drawable.btn_selector_yellow);

			tvBtn.setTextColor(0xFFFFF8E3);
			tvBtn.setShadowLayer(1, 0, 1, 0x80B98000);

			break;

		case BUTTON_MODE_GRAY:
			ivBtn.setImageResource(R.drawable.btn_selector_gray);

			tvBtn.setTextColor(0xFFFFFFFF);
			tvBtn.setShadowLayer(1, 0, 1, 0x80606060);

			break;

		// FB sets no shadow layer, so a shadow set by an earlier mode stays on the title.
		case BUTTON_MODE_FB:
			ivBtn.setImageResource(R.drawable.btn_selector_fb);

			tvBtn.setTextColor(0xFFFFFFFF);

			break;

		// Unknown mode values land here too. Only the image is hidden; the title keeps its text
		// and last colors.
		case BUTTON_MODE_NONE:
		default:
			// hide button's image
			ivBtn.setVisibility(View.GONE);
			break;
		}
	}

	public void setTitle(String title) {
		tvBtn.setText(title);
	}

	/**
	 * resId is a string resource id, which the TextView resolves itself.
	 */
	public void setTitle(int resId) {
		tvBtn.setText(resId);
	}

	public Object getBtnId() {
		return btnId;
	}

	public void setBtnId(Object btnId) {
		this.btnId = btnId;
	}

}

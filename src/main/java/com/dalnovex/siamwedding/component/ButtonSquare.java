/*
 * Shows two square image buttons side by side, each with its own title, color mode, tag and
 * listener, laid out in proportion to the screen width. initInflate inflates the layout, applies
 * padding and sizes, and wires a click listener and a touch listener to each image. The touch
 * listener swaps in a pressed drawable while a finger is down or moving, and restores the normal
 * look on any other action. Both setters and both touch listeners use prepareButton to pick the
 * normal drawable and title colors for a mode. The left and right halves keep separate state and
 * never read each other's fields.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;

public class ButtonSquare extends BaseRelativeLayout {

	/**
	 * Both sides start in NONE, so their images stay hidden until setLeftBtnMode or
	 * setRightBtnMode picks a color.
	 */
	private int mLeftBtnMode = BUTTON_SQUARE_MODE_NONE;
	private int mRightBtnMode = BUTTON_SQUARE_MODE_NONE;

	public final static int BUTTON_SQUARE_MODE_NONE = 0;
	public final static int BUTTON_SQUARE_MODE_BLUE = 1;
	public final static int BUTTON_SQUARE_MODE_PINK = 2;
	public final static int BUTTON_SQUARE_MODE_YELLOW = 3;

	private ImageView ivLeftSqBtn;
	private ImageView ivRightSqBtn;
	private TextView tvLeftSqBtn;
	private TextView tvRightSqBtn;

	/**
	 * Opaque tags passed back to the matching side's listener on click; each is null until set.
	 */
	private Object btnSqLeftId;
	private Object btnSqRightId;

	/**
	 * Separate interfaces for each side let a caller handle just one side; each receives only that
	 * side's tag.
	 */
	public interface OnLeftButtonClickedListener {
		public void onLeftButtonClickedListener(Object sqLeftId);
	}

	public interface OnRightButtonClickedListener {
		public void onRightButtonClickedListener(Object sqRightId);
	}

	private OnLeftButtonClickedListener mLeftListener = null;
	private OnRightButtonClickedListener mRightListener = null;

	public ButtonSquare(Context context) {
		super(context);
	}

	public ButtonSquare(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonSquare(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnLeftButtonClickedListener(
			OnLeftButtonClickedListener listener) {
		mLeftListener = listener;
	}

	public void setOnRightButtonClickedListener(
			OnRightButtonClickedListener listener) {
		mRightListener = listener;
	}

	@Override
	protected void initInflate() {

		// inflate layout
		mLayoutInflater.inflate(R.layout.view_square_button, this);

		// find references from layout files
		LinearLayout llSquareBtn = (LinearLayout) this
				.findViewById(R.id.llSquareBtn);

		RelativeLayout rlLeftSqBtn = (RelativeLayout) this
				.findViewById(R.id.rlLeftSqBtn);
		// Outer padding is 4.5% of the screen width: on a 720 px screen that is 32.4, and the int
		// cast makes it 32 px. The left half pads on its left and the right half on its right,
		// which insets the pair from the screen edges.
		rlLeftSqBtn.setPadding(
				(int) (mScreenWidth * 0.045), 0, 0, 0);

		RelativeLayout rlRightSqBtn = (RelativeLayout) this
				.findViewById(R.id.rlRightSqBtn);
		rlRightSqBtn.setPadding(0, 0,
				(int) (mScreenWidth * 0.045), 0);

		ivLeftSqBtn = (ImageView) this.findViewById(R.id.ivLeftSqBtn);
		ivRightSqBtn = (ImageView) this.findViewById(R.id.ivRightSqBtn);
		tvLeftSqBtn = (TextView) this.findViewById(R.id.tvLeftSqBtn);

		// textView leftSquareButton
		tvLeftSqBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 16);
		// The text size is a sixteenth of the width (45 px at 720 px wide). Equal padding of 2.8%
		// on every side (20 px at 720) keeps the title off the square's edges.
		tvLeftSqBtn.setPadding(
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		tvRightSqBtn = (TextView) this.findViewById(R.id.tvRightSqBtn);

		// textView rightSquareButton
		tvRightSqBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 16);
		// Same size and padding as the left title, so both halves match.
		tvRightSqBtn.setPadding(
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		// main controls' size
		setViewSize(llSquareBtn, 720, 340, 1.00);
		// The image width over the 720 used for llSquareBtn.
		setViewSize(ivLeftSqBtn, 300, 300, 300.0 / 720);
		// The right square gets the same arguments as the left, so the two stay the same size.
		setViewSize(ivRightSqBtn, 300, 300, 300.0 / 720);

		// ImageView - left square button
		ivLeftSqBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// call listener
				if (mLeftListener != null) {
					// The listener is looked up per click, so it may be set or replaced after
					// inflation; with none set the tap does nothing.
					mLeftListener.onLeftButtonClickedListener(btnSqLeftId);
				}

			}
		});

		// ImageView - right square button
		ivRightSqBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// call listener
				if (mRightListener != null) {
					mRightListener.onRightButtonClickedListener(btnSqRightId);
				}

			}
		});

		// Touch listener, change image button when pressed

		// left button
		ivLeftSqBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// DOWN and MOVE both show the pressed image, so it stays pressed while the finger
				// slides. UP, CANCEL and every other action fall to the else branch and restore
				// the normal look.
				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_MOVE) {

					switch (mLeftBtnMode) {

					case BUTTON_SQUARE_MODE_BLUE:
						ivLeftSqBtn
								.setImageResource(R.drawable.btn_square_blue_press);
						break;

					case BUTTON_SQUARE_MODE_PINK:
						ivLeftSqBtn
								.setImageResource(R.drawable.btn_square_pink_press);
						break;

					case BUTTON_SQUARE_MODE_YELLOW:
						ivLeftSqBtn
								.setImageResource(R.drawable.btn_square_yellow_press);
						break;

					// Reached for NONE or an unknown mode. The image is hidden, matching what
					// prepareButton does for the same mode.
					case BUTTON_SQUARE_MODE_NONE:
					default:
						// hide button's image
						ivLeftSqBtn.setVisibility(View.GONE);
						break;
					}

				} else {
					// prepare button
					prepareButton(ivLeftSqBtn, tvLeftSqBtn, mLeftBtnMode);
				}

				// Returning false leaves the event unconsumed, so the ImageView still processes it
				// and the click listener above fires on release. Returning true would swallow the
				// click.
				return false;
			}

		});

		// right button
		ivRightSqBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_MOVE) {

					switch (mRightBtnMode) {

					case BUTTON_SQUARE_MODE_BLUE:
						ivRightSqBtn
								.setImageResource(R.drawable.btn_square_blue_press);
						break;

					case BUTTON_SQUARE_MODE_PINK:
						ivRightSqBtn
								.setImageResource(R.drawable.btn_square_pink_press);
						break;

					case BUTTON_SQUARE_MODE_YELLOW:
						ivRightSqBtn
								.setImageResource(R.drawable.btn_square_yellow_press);
						break;

					case BUTTON_SQUARE_MODE_NONE:
					default:
						// hide button's image
						ivRightSqBtn.setVisibility(View.GONE);
						break;
					}

				} else {
					// prepare button
					prepareButton(ivRightSqBtn, tvRightSqBtn, mRightBtnMode);
				}

				// Same as the left side: false keeps the right click listener working.
				return false;
			}

		});

		// prepare button
		prepareButton(ivLeftSqBtn, tvLeftSqBtn, mLeftBtnMode);
		// Initial styling of both sides with their current modes; with the default NONE this hides
		// both images.
		prepareButton(ivRightSqBtn, tvRightSqBtn, mRightBtnMode);

	}

	public int getLeftBtnMode() {
		return mLeftBtnMode;
	}

	/**
	 * Restyles the left side immediately; initInflate must already have found the left views.
	 */
	public void setLeftBtnMode(int aLeftBtnMode) {
		this.mLeftBtnMode = aLeftBtnMode;

		// prepare button
		prepareButton(ivLeftSqBtn, tvLeftSqBtn, mLeftBtnMode);
	}

	public int getRightBtnMode() {
		return mRightBtnMode;
	}

	/**
	 * Restyles the right side immediately; initInflate must already have found the right views.
	 */
	public void setRightBtnMode(int aRightBtnMode) {
		this.mRightBtnMode = aRightBtnMode;

		// prepare button
		prepareButton(ivRightSqBtn, tvRightSqBtn, mRightBtnMode);
	}

	/**
	 * Sets the normal, unpressed look for one side. The touch listeners call it again on release
	 * to replace the pressed drawable.
	 */
	private void prepareButton(ImageView ivBtn, TextView tvBtn, int mode) {

		// Made visible first so that a change from NONE to a color shows the image again.
		ivBtn.setVisibility(View.VISIBLE);

		switch (mode) {
		case BUTTON_SQUARE_MODE_BLUE:
			ivBtn.setImageResource(R.drawable.btn_square_blue);

			tvBtn.setTextColor(0xFFEEF7FF);
			tvBtn.setShadowLayer(1, 0, 1, 0x240957C7);

			break;

		case BUTTON_SQUARE_MODE_PINK:
			ivBtn.setImageResource(R.drawable.btn_square_pink);

			tvBtn.setTextColor(0xFFFFEEF1);
			tvBtn.setShadowLayer(1, 0, 1, 0x24BA0037);

			break;

		case BUTTON_SQUARE_MODE_YELLOW:
			ivBtn.setImageResource(R.drawable.btn_square_yellow);

			tvBtn.setTextColor(0xFFFFF8E3);
			tvBtn.setShadowLayer(1, 0, 1, 0x80B98000);

			break;

		// Unknown modes also hide the image. The title's text and last colors are left as they
		// were.
		case BUTTON_SQUARE_MODE_NONE:
		default:
			// hide button's image
			ivBtn.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Only the text changes; the title's color follows the side's mode.
	 */
	public void setLeftTitle(String title) {
		tvLeftSqBtn.setText(title);
	}

	public void setRightTitle(String title) {
		tvRightSqBtn.setText(title);
	}

	public Object getBtnSqLeftId() {
		return btnSqLeftId;
	}

	public void setBtnSqLeftId(Object btnSqLeftId) {
		this.btnSqLeftId = btnSqLeftId;
	}

	public Object getBtnSqRightId() {
		return btnSqRightId;
	}

	public void setBtnSqRightId(Object btnSqRightId) {
		this.btnSqRightId = btnSqRightId;
	}

}

/*
 * Draws the app's top bar: a title and two image buttons whose icon and behaviour each depend on
 * an integer mode. Setting a mode through setLeftBtnMode or setRightBtnMode stores it and redraws
 * that button with prepareButton. A tap first reports the button's current mode to
 * OnButtonClickedListener, then processButtonClick acts on it. Depending on the mode it opens
 * search, moves to the next language and reports it, or fires the submit-comment listener.
 * Language modes rewrite the tapped button's own mode, so the button then shows the next language.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.activity.SearchActivity;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

public class HeaderBar extends BaseRelativeLayout {
	
	/**
	 * Modes index nothing; prepareButton and processButtonClick compare them by value, and any
	 * value not listed hides the button.
	 */
	public static final int HEADER_MODE_NONE = 0;
	public static final int HEADER_MODE_BACK = 1;
	public static final int HEADER_MODE_TRUE = 2;
	public static final int HEADER_MODE_FALSE = 3;
	public static final int HEADER_MODE_EN = 4;
	public static final int HEADER_MODE_TH = 5;
	public static final int HEADER_MODE_ZH = 6;
	public static final int HEADER_MODE_SEARCH = 7;
	public static final int HEADER_MODE_SHARE = 8;
	
	/**
	 * Both buttons start as HEADER_MODE_NONE, so they stay invisible until a mode is set.
	 */
	private int mLeftBtnMode = HEADER_MODE_NONE;
	private int mRightBtnMode = HEADER_MODE_NONE;
	private OnButtonClickedListener mListener = null;
	private OnLanguageChangedListener mLangListener = null;
	private OnSubmitCommentListener mSubmitCommentListener = null;
	
	private RelativeLayout headerBar;
	private ImageView ivLeftBtn;
	private ImageView ivRightBtn;
	private TextView tvTitle;
	
	public HeaderBar(Context context) {
		super(context);
	}
	
	public HeaderBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HeaderBar(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	public void setOnButtonClickedListener(OnButtonClickedListener listener){
		this.mListener = listener;
	}
	
	public void setOnLanguageChangedListener(OnLanguageChangedListener listener){
		this.mLangListener = listener;
	}
	
	public void setOnSubmitCommentListener(OnSubmitCommentListener listener) {
		this.mSubmitCommentListener = listener;
	}
	
	@Override
	protected void initInflate() {
		this.mLayoutInflater.inflate(R.layout.view_header_bar, this);
		headerBar = (RelativeLayout) this.findViewById(R.id.rlHeaderBar);
		ivLeftBtn = (ImageView) this.findViewById(R.id.ivLeftBtn);
		ivRightBtn = (ImageView) this.findViewById(R.id.ivRightBtn);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		this.setViewSize(headerBar, 720, 100, 1.0);
		// Both buttons share the same size and get mirrored 1.4% screen-width paddings on their
		// outer edges.
		this.setViewSize(ivLeftBtn, 74, 78, 0.11);
		this.setViewSize(ivRightBtn, 74, 78, 0.11);
		
		ivLeftBtn.setPadding((int)(mScreenWidth * 0.014), 0, 0, 0);
		ivRightBtn.setPadding(0, 0, (int)(mScreenWidth * 0.014), 0);
		
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 16 );
		
		ivLeftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (mListener != null){
					// The generic listener gets the mode as it was before processButtonClick
					// changes it, so for a language button it sees the old language.
					mListener.onButtonClickedListener(mLeftBtnMode);
				}
				processButtonClick(ivLeftBtn, mLeftBtnMode);
			}
		});
		
		ivRightBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (mListener != null){
					mListener.onButtonClickedListener(mRightBtnMode);
				}
				processButtonClick(ivRightBtn, mRightBtnMode);
			}
		});
		tvTitle.setTypeface(ContextUtils.getApplication(getContext()).getFontHeader());
		tvTitle.setPaintFlags(tvTitle.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
				
		// Applies whatever modes are held at this point, so each button starts with the icon and
		// visibility that match its mode.
		prepareButton(ivLeftBtn, mLeftBtnMode);
		prepareButton(ivRightBtn, mRightBtnMode);
	}
	
	public int getLeftBtnMode() {
		return mLeftBtnMode;
	}

	public void setLeftBtnMode(int aLeftBtnMode) {
		mLeftBtnMode = aLeftBtnMode;
		prepareButton(ivLeftBtn, mLeftBtnMode);
	}
	
	public int getRightBtnMode() {
		return mRightBtnMode;
	}

	public void setRightBtnMode(int aRightBtnMode) {
		mRightBtnMode = aRightBtnMode;
		prepareButton(ivRightBtn, mRightBtnMode);
	}
	
	/**
	 * Only SEARCH, the three language modes, SHARE and TRUE do anything here; BACK, FALSE and NONE
	 * rely on the generic listener alone.
	 */
	private void processButtonClick(ImageView ivBtn, int mode) {
		if (mode == HEADER_MODE_SEARCH){
			Intent goSearch = new Intent(getContext(), SearchActivity.class);
			getContext().startActivity(goSearch);
		}else if (mode == HEADER_MODE_EN || mode == HEADER_MODE_TH || mode == HEADER_MODE_ZH) {	
			// cycle through languages: EN -> ZH -> TH (if supported) -> EN
			int nextMode = mode;
			String lang = Constant.LANG_EN;
			if(mode == HEADER_MODE_EN) {
				nextMode = HEADER_MODE_ZH;
				lang = Constant.LANG_ZH;
			} else if(mode == HEADER_MODE_ZH) {
				if (ContextUtils.getApplication(getContext()).isSupportTH()){
					nextMode = HEADER_MODE_TH;
					lang = Constant.LANG_TH;
				}else {
					nextMode = HEADER_MODE_EN;
					lang = Constant.LANG_EN;
				}
			} else if(mode == HEADER_MODE_TH) {
				nextMode = HEADER_MODE_EN;
				lang = Constant.LANG_EN;
			} 
			// The tapped button is told apart from the other by reference, so only its own mode
			// moves on.
			if(ivBtn == ivLeftBtn) {
				setLeftBtnMode(nextMode);
			} else if(ivBtn == ivRightBtn) {
				setRightBtnMode(nextMode);
			}
			if(mLangListener != null) {
				// The listener receives the new mode together with the matching language constant,
				// for example HEADER_MODE_ZH and Constant.LANG_ZH after a tap on the EN icon.
				mLangListener.onLanguageChangedListener(nextMode, lang);
			}
		}else if (mode == HEADER_MODE_SHARE){
			// Sharing only writes a log line here.
			Log.i("##### mode", "HEADER_MODE_SHARE");
			
		}else if (mode == HEADER_MODE_TRUE){
			if (this.mSubmitCommentListener != null){
				mSubmitCommentListener.onSubmitCommentListener();
			}
		}
	}
	
	/**
	 * Case-insensitive match against the three language constants; null or any other string yields
	 * HEADER_MODE_EN.
	 */
	public static int getModeByLang(String lang) {
		int ret = HEADER_MODE_EN;
		if(Constant.LANG_EN.equalsIgnoreCase(lang)) {
			ret = HEADER_MODE_EN;
		} else if(Constant.LANG_ZH.equalsIgnoreCase(lang)) {
			ret = HEADER_MODE_ZH;
		} else if(Constant.LANG_TH.equalsIgnoreCase(lang)) {
			ret = HEADER_MODE_TH;
		}
		return ret;
	}
	
	private void prepareButton(ImageView ivBtn, int mode) {
		// The button is made visible first, so a button moving from NONE to a real mode shows
		// again.
		ivBtn.setVisibility(VISIBLE);
		switch(mode) {
		case HEADER_MODE_BACK:
			ivBtn.setImageResource(R.drawable.btn_selector_back);
			break;
		case HEADER_MODE_TRUE:
			ivBtn.setImageResource(R.drawable.btn_selector_true);
			break;
		case HEADER_MODE_FALSE:
			ivBtn.setImageResource(R.drawable.btn_selector_false);
			break;
		case HEADER_MODE_EN:
			ivBtn.setImageResource(R.drawable.btn_selector_lang_en);
			break;
		case HEADER_MODE_ZH:
			ivBtn.setImageResource(R.drawable.btn_selector_lang_zh);
			break;
		case HEADER_MODE_TH:
			ivBtn.setImageResource(R.drawable.btn_selector_lang_th);
			break;
		case HEADER_MODE_SEARCH:
			ivBtn.setImageResource(R.drawable.btn_selector_search);
			break;
		case HEADER_MODE_SHARE:
			ivBtn.setImageResource(R.drawable.btn_selector_share);
			break;
		case HEADER_MODE_NONE:
		default:
			// INVISIBLE rather than GONE, so the hidden button still takes up its space in the
			// bar.
			ivBtn.setVisibility(INVISIBLE);
			break;
		}
	}
	
	public void setTitle(String title){
		tvTitle.setText(title);
		// Titles of 26 or more characters get a smaller size: on a 720 px wide screen that is
		// 720/20 = 36 px instead of 720/16 = 45 px.
		float fontSize = mScreenWidth / 16;
		if (title.length() >= 26){
			fontSize = mScreenWidth / 20;
		}
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize );
	}

	public void setTitle(int resId){
		// Unlike the String overload, this keeps the current text size.
		tvTitle.setText(resId);
	}
	
	public void setHeaderBarColor(int color) {
		headerBar.setBackgroundColor(color);
	}
	
	public static interface OnLanguageChangedListener {
		public void onLanguageChangedListener(int mode, String lang);
	}
	
	public interface OnButtonClickedListener{
		public void onButtonClickedListener(int mode);
	}
	
	public interface OnSubmitCommentListener{
		public void onSubmitCommentListener();
	}
}

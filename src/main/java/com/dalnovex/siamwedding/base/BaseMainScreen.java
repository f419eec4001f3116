/*
 * Base for top-level screens that follow the app's language setting. Before the subclass inflates,
 * it records the saved language and builds a HeaderBar listener that saves a newly picked language
 * and calls onLanguageChanged. Each time the screen becomes visible, it compares the saved
 * language with the one it last showed. On a mismatch it refreshes, so a language saved while the
 * screen was hidden is picked up.
 */
package com.dalnovex.siamwedding.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;

public abstract class BaseMainScreen extends BaseRelativeLayout {
	
	protected String mCurrentLanguage;
	protected HeaderBar.OnLanguageChangedListener mOnLanguageChangedListener;

	public BaseMainScreen(Context context) {
		super(context);
	}

	public BaseMainScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseMainScreen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void initPreInflate() {
		super.initPreInflate();

		mCurrentLanguage = ContextUtils.getSettings(getContext()).getLanguage();
		// The listener saves the language and refreshes on every callback. It does not compare
		// lang with the current language first.
		mOnLanguageChangedListener = new HeaderBar.OnLanguageChangedListener() {
			
			@Override
			public void onLanguageChangedListener(int mode, String lang) {
				Common.loge("onLanguageChangedListener:"+lang);
				ContextUtils.getSettings(getContext()).setLanguage(lang);
				mCurrentLanguage = lang;
				
				onLanguageChanged();
			}
		};
	}
	
	protected abstract void onLanguageChanged();
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		
		if (visibility == View.VISIBLE) {
			checkLanguageOnResume();
		}
	}
	
	/* Refreshes the screen when the saved language differs from the one shown */
	public void checkLanguageOnResume() {
		// The comparison ignores case, so "EN" against "en" counts as unchanged and triggers no
		// refresh.
		if (!ContextUtils.getSettings(getContext()).getLanguage().equalsIgnoreCase(mCurrentLanguage)) {
			mCurrentLanguage = ContextUtils.getSettings(getContext()).getLanguage();
			onLanguageChanged();
		}
	}
}

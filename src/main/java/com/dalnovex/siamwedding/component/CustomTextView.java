/*
 * Applies the typeface in init, which all three constructors call. A view made in code and one
 * inflated from a layout are therefore set up the same way.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnovex.siamwedding.util.ContextUtils;

/**
 * TextView drawn in the app's Avenir typeface, the Light face that the app's other Avenir text
 * uses.
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
		init();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The layout editor has no SiamWeddingApplication, so the default typeface stays there.
		if (!isInEditMode()) {
			// The typeface is set once, at construction. A later setTypeface call replaces it.
			setTypeface(ContextUtils.getApplication(getContext()).getFontAvenir(0));
		}
	}
}

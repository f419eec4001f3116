/*
 * removeUnderlines replaces each link span with a URLSpanNoUnderline over the same range, which
 * draws as a link but without the underline.
 */
package com.dalnovex.siamwedding.util;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class StringUtil
{

	/**
	 * Replaces every URLSpan in aText, in place, by one that opens the same URL but draws no
	 * underline. Call it after Linkify, on the text the TextView holds.
	 */
	public static void removeUnderlines(Spannable aText)
	{
		// The spans are fetched before the loop, so the new spans set inside it are not visited
		// again.
		URLSpan[] tSpans = aText.getSpans(0, aText.length(), URLSpan.class);
		for (URLSpan tSpan : tSpans)
		{
			int tStart = aText.getSpanStart(tSpan);
			int tEnd = aText.getSpanEnd(tSpan);
			int tFlags = aText.getSpanFlags(tSpan);
			aText.removeSpan(tSpan);
			// The same start, end and flags keep the link's extent and its behaviour when the text
			// is edited.
			aText.setSpan(new URLSpanNoUnderline(tSpan.getURL()), tStart, tEnd, tFlags);
		}
	}

	private static class URLSpanNoUnderline extends URLSpan
	{
		public URLSpanNoUnderline(String aUrl)
		{
			super(aUrl);
		}

		@Override
		public void updateDrawState(TextPaint aPaint)
		{
			// super sets the link colour and the underline; turning the underline off afterwards
			// keeps only the colour.
			super.updateDrawState(aPaint);
			aPaint.setUnderlineText(false);
		}
	}
}

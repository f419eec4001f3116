/*
 * Static helpers that size a view from the screen width and give views a pressed look, either a
 * background colour or an image tint.
 */
package com.dalnovex.siamwedding.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewUtils
{

	/**
	 * Sizes aView to aWidthRatio of the screen width, with the height keeping the aSrcW:aSrcH
	 * proportion of the design. For example, 720x83 at 1.0 on a 480 px screen gives 480x55.
	 */
	public static void setViewSize(View aView, int aSrcW, int aSrcH, double aWidthRatio, int aScreenWidth)
	{
		int tWidth = (int) (aScreenWidth * aWidthRatio);
		// Both steps truncate. For example, 720x83 at 0.5 on a 480 px screen gives width 240 and
		// height 240 * 83 / 720 = 27.66, so 27.
		int tHeight = (int) ((double) tWidth * aSrcH / aSrcW);

		ViewGroup.LayoutParams tParams = aView.getLayoutParams();
		// A view not yet added to a parent may have no layout params, in which case a plain
		// ViewGroup.LayoutParams is made.
		if (tParams == null)
		{
			tParams = new ViewGroup.LayoutParams(tWidth, tHeight);
		}
		else
		{
			tParams.width = tWidth;
			tParams.height = tHeight;
		}
		aView.setLayoutParams(tParams);
	}

	/**
	 * Gives aView a background of aColor while it is pressed, and none otherwise.
	 */
	@SuppressWarnings("deprecation")
	public static void setViewFocusBg(View aView, int aColor)
	{
		StateListDrawable tBackground = new StateListDrawable();
		// Only the pressed state has an entry, so in any other state the drawable matches nothing
		// and shows no colour. It replaces any background the view had.
		tBackground.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(aColor));
		// setBackground needs API 16; the manifest allows 14.
		aView.setBackgroundDrawable(tBackground);
	}

	/**
	 * Tints the image with aColor from touch down until the touch ends. The listener returns false,
	 * so the view's own click handling still runs.
	 */
	public static void setImageViewFocus(ImageView aImageView, final int aColor)
	{
		// setOnTouchListener holds one listener, so this replaces any touch listener set before.
		aImageView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View aView, MotionEvent aEvent)
			{
				ImageView tImageView = (ImageView) aView;
				switch (aEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					// SRC_ATOP colours only the image's non-transparent pixels.
					tImageView.setColorFilter(aColor, PorterDuff.Mode.SRC_ATOP);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					tImageView.clearColorFilter();
					break;
				}
				return false;
			}
		});
	}
}

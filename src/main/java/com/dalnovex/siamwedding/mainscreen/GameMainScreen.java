/*
 * Builds the Game tab: a tutorial image, instruction text and a start button, under a header with
 * no left button. Pressing start logs an analytics event and launches GameActivity.
 * onLanguageChanged sets the header, button and instruction texts again from their string
 * resources.
 */
package com.dalnovex.siamwedding.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.activity.GameActivity;
import com.dalnovex.siamwedding.base.BaseMainScreen;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.CustomTextView;
import com.dalnovex.siamwedding.component.HeaderBar;

public class GameMainScreen extends BaseMainScreen
{
	HeaderBar header;
	CustomTextView tvHold;
	Button btStart;

	public GameMainScreen(Context context,
	        AttributeSet attrs,
	        int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public GameMainScreen(Context context,
	        AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GameMainScreen(Context context)
	{
		super(context);
	}

	@Override
	protected void initInflate()
	{
		mLayoutInflater.inflate(R.layout.mainscreen_game, this);

		ImageView ivTutorial = (ImageView)findViewById(R.id.ivTutorial);
		setViewSize(ivTutorial, 634, 895, 1.0f);

		header = (HeaderBar)findViewById(R.id.headerBar);
		// The left header button is HEADER_MODE_NONE here, unlike the search mode used by the
		// About, Destination and Directory tabs.
		header.setLeftBtnMode(HeaderBar.HEADER_MODE_NONE);
		header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
		header.setTitle(R.string.header_game);
		header.setOnLanguageChangedListener(mOnLanguageChangedListener);

		tvHold = (CustomTextView)findViewById(R.id.tvHold);
		tvHold.setText(R.string.game_instructions);
		// Text size is width / 24, which is 30 px on a 720 px wide screen.
		tvHold.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);

		btStart = (Button)findViewById(R.id.btStart);
		btStart.setBtnMode(Button.BUTTON_MODE_YELLOW);
		btStart.setTitle(R.string.game_start);
		btStart.setOnButtonClickedListener(new Button.OnButtonClickedListener()
		{
			@Override
			public void onButtonClickedListener(Object btnId)
			{
				// The event is logged before the activity starts, so a tap is counted even if the
				// launch fails.
				SiamWeddingApplication.trackEvent("MainScreen", "Game", "Game", "ClickButton", "StartGame", null);

				Intent goGame = new Intent(getContext(), GameActivity.class);
				getContext().startActivity(goGame);
			}
		});
	}

	@Override
	protected void onVisibilityChanged(View changedView,
	        int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);

		if (visibility == View.VISIBLE)
		{
			SiamWeddingApplication.trackScreen("MainScreen", "Game");
		}
	}

	@Override
	protected void onLanguageChanged()
	{
		// Every text set from a resource in initInflate is set again here so it follows the new
		// language; leaving one out would keep it in the old language.
		header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
		header.setTitle(R.string.header_game);
		btStart.setTitle(R.string.game_start);
		tvHold.setText(R.string.game_instructions);
	}
}

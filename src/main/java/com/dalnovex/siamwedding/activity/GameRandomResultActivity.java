/*
 * Result screen of the game. It plays an explosion sound once, picks a random destination from the
 * database and shows its first content image, its name, and the content of its section with the
 * lowest list order. Text sizes and paddings are fractions of the screen width. The share button
 * shares the chosen destination. The more-detail button hands the destination to
 * DestinationDetailActivity through the data repository and closes this screen.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.CustomTextView;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.DestinationSectionDAO;
import com.dalnovex.siamwedding.database.value.DestinationSectionValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class GameRandomResultActivity extends BaseActivity{
	private DestinationValue value;
	
	private String title;
	private String detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The player is held in no field; it releases itself when the sound completes.
		MediaPlayer sdBomb = MediaPlayer.create(getBaseContext(), R.drawable.mock_explosion);
		sdBomb.setLooping(false);
		// Played once, then let go.
		sdBomb.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		sdBomb.start();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(
    			WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_game_random);
		getWindow().setBackgroundDrawable(null);
		
		DestinationDAO dao = new DestinationDAO(getApplicationContext());
		dao.open();
		
		// pick a random destination
		DestinationValue[] values = dao.selectAll();
		// Math.random is in [0,1), so the index is 0 to length-1. For example, with 5 rows and
		// 0.93, 4.65 floors to 4. At least one destination row is needed.
		int selected = (int) (Math.random()*values.length);
		value = values[selected];
		
		dao.close();
		
		HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
		header.setHeaderBarColor(getResources().getColor(android.R.color.transparent));
		header.setRightBtnMode(HeaderBar.HEADER_MODE_SHARE);
		header.setOnButtonClickedListener(new HeaderBar.OnButtonClickedListener() {
			
			@Override
			public void onButtonClickedListener(int mode) {
				if(mode == HeaderBar.HEADER_MODE_SHARE){
					ContextUtils.setShareIntentData( GameRandomResultActivity.this
							, getString(R.string.share_will_you_marry_me)
							, getString(R.string.share_website)
							, "GameResult"
							, value.getNameEn());
				}
			}
		});
		
		CustomTextView tvResult = (CustomTextView) findViewById(R.id.tvResult);
		// The text is a twelfth of the screen width in pixels. On a 720 px screen that is 60 px,
		// and the 0.042 padding is 30 px.
		tvResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mScreenWidth/12));
		tvResult.setPadding(0,(int)(mScreenWidth*0.042),0,(int)(mScreenWidth*0.042));
		tvResult.setTypeface(ContextUtils.getApplication(this).getFontHeader());

		LinearLayout llResult = (LinearLayout) findViewById(R.id.llResult);
		llResult.setPadding((int)(mScreenWidth*0.042)
				,(int)(mScreenWidth*0.042),(int)(mScreenWidth*0.042),(int)(mScreenWidth*0.042));
		final ImageView ivResult = (ImageView) findViewById(R.id.ivResult);
		// The placeholder shows until the first content image loads.
		ivResult.setImageResource(R.drawable.imagePlaceHolder);
		setViewSize(ivResult, 720, 340, 1.0);
		if (value.getContentImages() != null) {
			// The image list is comma-separated, and only the first name is loaded, after
			// IMAGE_URL_PREFIX. A string of only commas splits into zero items, which the length
			// check skips.
			String[] ss = value.getContentImages().split(",");

			if (ss.length != 0) {
				String str = ss[0];
				ContextUtils.getImageLoaderManager(getApplicationContext()).loadImage(
																					Constant.IMAGE_URL_PREFIX + str,
																					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							ivResult.setImageBitmap(loadedImage);
							// Once loaded, the view is resized to the bitmap's own pixel size.
							setViewSize(ivResult, loadedImage.getWidth(), loadedImage.getHeight(), 1.0);
						}
					});
			}

		}
		ImageView ivShadow = (ImageView) findViewById(R.id.ivShadow);
		setViewSize(ivShadow, 666, 20, 1.0);
		TextView tvResultHeader = (TextView) findViewById(R.id.tvResultHeader);
		tvResultHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth/14);
		tvResultHeader.setText(ContextUtils.lang(getApplicationContext(), value.getNameEn(), value.getNameZh(), value.getNameTh()));
		DestinationSectionDAO destinationSectionDAO = new DestinationSectionDAO(getApplicationContext());
		
		destinationSectionDAO.open();
		DestinationSectionValue[] destinationSectionValue = destinationSectionDAO.select("destination_id=?",
				new String[]{
				value.getDestinationId()+""
		});
		// Sorted ascending by list order so that index 0 below is the first section; the
		// destination needs at least one section.
		Collections.sort(Arrays.asList(destinationSectionValue), new Comparator<DestinationSectionValue>(){
		    public int compare(DestinationSectionValue o1, DestinationSectionValue o2) {
		        return o1.getListOrder() < o2.getListOrder() ? -1 : o1.getListOrder() > o2.getListOrder() ? 1 : 0;
		    }
		});
		destinationSectionDAO.close();
		
		TextView tvResultContent = (TextView) findViewById(R.id.tvResultContent);
		tvResultContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth/24);
		tvResultContent.setPadding((int)(mScreenWidth*0.028),(int)(mScreenWidth*0.028),(int)(mScreenWidth*0.028),(int)(mScreenWidth*0.028));
		// The section content is HTML, turned into styled text in the chosen language.
		tvResultContent.setText(Html.fromHtml(ContextUtils.lang(getApplicationContext(), 
			destinationSectionValue[0].getContentEn(), 
			destinationSectionValue[0].getContentZh(), 
			destinationSectionValue[0].getContentTh())));
		Button btMoreDetail = (Button) findViewById(R.id.btMoreDetail);
		btMoreDetail.setBtnMode(Button.BUTTON_MODE_YELLOW);
		btMoreDetail.setTitle(R.string.game_more_detail);
		btMoreDetail.setOnButtonClickedListener(new Button.OnButtonClickedListener() {
			
			@Override
			public void onButtonClickedListener(Object btnId) {
				Intent goDestination = new Intent(GameRandomResultActivity.this.getBaseContext(), DestinationDetailActivity.class);
				// DestinationDetailActivity reads this value in its onCreate, so it must be stored
				// before the activity starts.
				ContextUtils.getDataRepo(getApplicationContext()).setDestinationValue(value);
				goDestination.putExtra(Constant.EXTRA_IS_EXPAND_ALL, true);
				startActivity(goDestination);		
				// Closed so that Back from the detail screen does not return to this result.
				GameRandomResultActivity.this.finish();
			}
		});
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		SiamWeddingApplication.trackScreen("GameResult", value.getNameEn());
	}
	
}

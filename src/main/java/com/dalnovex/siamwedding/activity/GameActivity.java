/*
 * A hold-to-win mini game with four touch pads. A background AsyncTask polls the pads and turns
 * the held ones into left and right volume for a looping spark sound. While all four pads are held
 * it shows a spark animation, and after more than 2 seconds of that it stops and opens the random
 * result screen. The MediaPlayer is shared between the task thread and the lifecycle methods, and
 * the loop, onPause and onDestroy touch it only while holding the activity's lock. onCreate
 * creates and starts the player, onPause releases it and onResume builds it again.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.TouchAnimationImageView;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;

public class GameActivity extends BaseActivity{
	
	/**
	 * doInBackground runs on a worker thread; onProgressUpdate and onPostExecute run on the main
	 * thread, which is why view changes go through publishProgress.
	 */
	class TouchListen extends AsyncTask<Void, Integer, Void>{
		/**
		 * Stays true until all four pads are held, and becomes true again as soon as any pad is
		 * released.
		 */
		private boolean firstTouch = true;
		private long firstTime = 0;
		private float leftVolume = 0;
		private float rightVolume = 0;
		/**
		 * The last volumes applied, so setVolume is called only when the held pads change.
		 */
		private float preleftVolume = 0;
		private float prerightVolume = 0;
		/**
		 * Set only when the hold lasted long enough, which tells a won game apart from a loop
		 * stopped by onDestroy.
		 */
		private boolean finish = false;
		
		@Override
		protected Void doInBackground(Void... params) {
			while(listeningTouch){
				leftVolume = 0;
				rightVolume = 0;
				// Each held pad adds 0.5 to its side, so each side is 0, 0.5 or 1. For example,
				// top left plus bottom right gives left 0.5 and right 0.5.
				if(ivTouchTopLeft.getTouch()){
					leftVolume+=0.5f;
				}
				if(ivTouchTopRight.getTouch()){
					rightVolume+=0.5f;
				}
				if(ivTouchBottomLeft.getTouch()){
					leftVolume+=0.5f;
				}
				if(ivTouchBottomRight.getTouch()){
					rightVolume+=0.5f;
				}

				if(preleftVolume!=leftVolume || prerightVolume!=rightVolume){
					// Locked so that onPause or onDestroy cannot release the player meanwhile.
					synchronized (GameActivity.this) {
						if(sdSpark!=null){
							sdSpark.setVolume(leftVolume, rightVolume);
						}
					}
					preleftVolume = leftVolume;
					prerightVolume = rightVolume;
				}
				
				// all four touch points held: finish after more than 2 seconds
				if(leftVolume==1 && rightVolume==1){
					// On the first pass with all four held, the start time is recorded and -1
					// shows the spark.
					if(firstTouch){
						firstTime = System.currentTimeMillis();
						firstTouch = false;
						publishProgress(-1);
					}else{
						Common.log("Time "+(System.currentTimeMillis()-firstTime));
						// The hold is checked about every 100 ms. Once more than 2000 ms have
						// passed since firstTime, clearing listeningTouch ends the loop and
						// onPostExecute runs.
						if((System.currentTimeMillis()-firstTime)>2000){
							listeningTouch = false;
							finish = true;
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					// Sends -2 only when a hold was in progress, so the spark is hidden once per
					// release rather than on every pass.
					if(!firstTouch){
						publishProgress(-2);
					}
					firstTouch = true;
				}
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// -1 shows the spark and starts its animation; -2 hides it and stops it.
			switch(values[0]){
			case -1:
				ivSpark.setVisibility(View.VISIBLE);
				sparkAnimation.start();
				break;
			case -2:
				ivSpark.setVisibility(View.INVISIBLE);
				sparkAnimation.stop();
				break;
			}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Stops and releases the sound once the loop ends, whether the timer or onDestroy
			// ended it. The result screen opens only when the timer set finish.
			if(sdSpark!=null){
				sdSpark.stop();
				sdSpark.release();
				sdSpark = null;
				
			}
			if(finish){
				Intent goRandom = new Intent(getBaseContext(), GameRandomResultActivity.class);
				startActivity(goRandom);		
				GameActivity.this.finish();
			}
		}
		
	}
	
	private ImageView ivSpark;
	private TouchAnimationImageView ivTouchTopLeft;
	private TouchAnimationImageView ivTouchTopRight;
	private TouchAnimationImageView ivTouchBottomLeft;
	private TouchAnimationImageView ivTouchBottomRight;
	private AnimationDrawable sparkAnimation;
	private MediaPlayer sdSpark;
	// volatile: onDestroy stops the touch loop from the main thread
	private volatile boolean listeningTouch = true;
	TouchListen touchListen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
        getWindow().setFlags(
            			WindowManager.LayoutParams.FLAG_FULLSCREEN,
            			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// ratio compares the screen's height/width to 16:9. For example, 1080x1920 gives 1.0 and
		// 1080x2160 gives 2.0/1.778, about 1.125.
		mScreenWidth = ContextUtils.getContextData(getApplicationContext()).getScreenWidth();
		mScreenHeight = ContextUtils.getContextData(getApplicationContext()).getScreenHeight();
		float ratio = (float) (((float)mScreenHeight/mScreenWidth)/(16.0/9.0));
		
		setContentView(R.layout.activity_game);
		getWindow().setBackgroundDrawable(null);
		
		if(sdSpark==null){
			// Starts muted and looping; the touch loop raises the volume as pads are held.
			sdSpark = MediaPlayer.create(getBaseContext(), R.drawable.mock_electric);
			sdSpark.setLooping(true);
			sdSpark.setVolume(0, 0);
		}
		if(!sdSpark.isPlaying()){
			sdSpark.start();
		}
		
		ivSpark = (ImageView) findViewById(R.id.ivSpark);
		setViewSize(ivSpark, 360, 640, ratio);
		ivSpark.setBackgroundResource(R.drawable.game_spark);
		sparkAnimation = (AnimationDrawable) ivSpark.getBackground();
		
		ivTouchTopLeft = (TouchAnimationImageView) findViewById(R.id.ivTouchTopLeft);
		ivTouchTopLeft.setViewSize(ratio);
		ivTouchTopLeft.setAnimationResource(R.drawable.game_touch);
		ivTouchTopLeft.setStandbyResource(R.drawable.game_touch01);
		ivTouchTopLeft.setTouchable(true);
		ivTouchTopRight = (TouchAnimationImageView) findViewById(R.id.ivTouchTopRight);
		ivTouchTopRight.setViewSize(ratio);
		ivTouchTopRight.setAnimationResource(R.drawable.game_touch);
		ivTouchTopRight.setStandbyResource(R.drawable.game_touch01);
		ivTouchTopRight.setTouchable(true);
		ivTouchBottomLeft = (TouchAnimationImageView) findViewById(R.id.ivTouchBottomLeft);
		ivTouchBottomLeft.setViewSize(ratio);
		ivTouchBottomLeft.setAnimationResource(R.drawable.game_touch);
		ivTouchBottomLeft.setStandbyResource(R.drawable.game_touch01);
		ivTouchBottomLeft.setTouchable(true);
		ivTouchBottomRight = (TouchAnimationImageView) findViewById(R.id.ivTouchBottomRight);
		ivTouchBottomRight.setViewSize(ratio);
		ivTouchBottomRight.setAnimationResource(R.drawable.game_touch);
		ivTouchBottomRight.setStandbyResource(R.drawable.game_touch01);
		ivTouchBottomRight.setTouchable(true);
		
		// Set before the task starts, so the loop's while condition holds from its first check.
		listeningTouch = true;
		touchListen = new TouchListen();
		touchListen.execute();
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		SiamWeddingApplication.trackScreen("GamePlay", "GamePlay");
	}
	
	@Override
	protected void onDestroy() {
		synchronized (this) {
			if(sdSpark!=null){
				sdSpark.stop();
				sdSpark.release();
				sdSpark = null;
			}
		}
		// The running loop sees this volatile flag, exits and leaves doInBackground.
		listeningTouch = false;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Releases the sound while the screen is hidden; onResume creates a fresh muted player.
		synchronized (this) {
			if(sdSpark!=null){
				sdSpark.stop();
				sdSpark.release();
				sdSpark = null;
			}
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// After onCreate the player already exists, so this only starts it if it is not playing.
		if(sdSpark==null){
			Common.log("create new mediaplayer");
			sdSpark = MediaPlayer.create(getBaseContext(), R.drawable.mock_electric);
			sdSpark.setLooping(true);
			sdSpark.setVolume(0, 0);
		}
		if(!sdSpark.isPlaying()){
			sdSpark.start();
		}
	}
	
}

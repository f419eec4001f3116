/*
 * An image that plays a frame animation while a finger is down on it and inside its bounds, and
 * shows a standby image otherwise. The animation and standby resources must be set before touches
 * are enabled with setTouchable. onLayout records the view's bounds, and onTouchEvent uses them to
 * stop and restart the animation as the finger leaves and re-enters. getTouch exposes whether the
 * animation is currently running from a touch.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;

public class TouchAnimationImageView extends BaseRelativeLayout {

  private ImageView ivTouchImage;
  private int mAnimationResource;
  private int mStandbyResource;
  /**
   * While this is false, onTouchEvent still consumes events but leaves the image and the touched
   * flag alone.
   */
  private boolean mToucheable = false;
  // volatile: GameActivity's touch loop reads it on another thread
  private volatile boolean touched = false;
  /**
   * These are bounds in the parent's coordinates, copied on every layout pass for the hit test on
   * ACTION_MOVE.
   */
  private int left = 0;
  private int top = 0;
  private int right = 0;
  private int bottom = 0;
  private AnimationDrawable frameAnimation;

  public TouchAnimationImageView(Context context) {
    super(context);
  }

  public TouchAnimationImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchAnimationImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void initInflate() {
    mLayoutInflater.inflate(R.layout.view_animation_touch_image, this);
    ivTouchImage = (ImageView) findViewById(R.id.ivTouchImage);
  }

  public void setTouchable(boolean toucheable) {
    this.mToucheable = toucheable;
  }

  public void setViewSize(float ratio) {
    setViewSize(ivTouchImage, 282, 270, 0.39 * ratio);
  }

  public boolean getTouch() {
    return touched;
  }

  public void setAnimationResource(int animationResource) {
    mAnimationResource = animationResource;
    ivTouchImage.setBackgroundResource(mAnimationResource);
  }

  public void setStandbyResource(int standbyResource) {
    mStandbyResource = standbyResource;
    ivTouchImage.setBackgroundResource(standbyResource);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    left = l;
    top = t;
    right = r;
    bottom = b;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mToucheable) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          touched = true;
          ivTouchImage.setBackgroundResource(mAnimationResource);
          // The cast needs mAnimationResource to be an animation-list drawable; any other
          // background type throws here.
          frameAnimation = (AnimationDrawable) ivTouchImage.getBackground();
          frameAnimation.start();
          break;
        case MotionEvent.ACTION_MOVE:
          // Stop the animation when the finger leaves the view bounds, restart when it returns
          float x = event.getX() + left;
          // The event's local coordinates are shifted into the parent's coordinates so they can be
          // compared with the stored bounds. With left=100 and right=382, getX()=300 gives x=400,
          // which is past right, so the animation stops.
          float y = event.getY() + top;
          if ((x < left) || (x > right) || (y < top) || (y > bottom)) {
            if (touched) {
              touched = false;
              frameAnimation.stop();
              frameAnimation = null;
              ivTouchImage.setBackgroundResource(mStandbyResource);
            }
          } else {
            if (!touched) {
              touched = true;
              ivTouchImage.setBackgroundResource(mAnimationResource);
              frameAnimation = (AnimationDrawable) ivTouchImage.getBackground();
              frameAnimation.start();
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // The guard matters because frameAnimation is null whenever touched is false.
          if (touched) {
            touched = false;
            frameAnimation.stop();
            frameAnimation = null;
            ivTouchImage.setBackgroundResource(mStandbyResource);
          }
          break;
      }
    }
    return true;
  }

  /**
   * This replaces only the background. The stored animation and standby ids stay, so the next
   * touch transition overrides this image.
   */
  public void setResource(int resId) {
    ivTouchImage.setBackgroundResource(resId);
  }

  public interface OnImageClickedListener {
    void onImageClickedListener(View view);
  }
}

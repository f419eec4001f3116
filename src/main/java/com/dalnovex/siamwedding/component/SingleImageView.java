/*
 * A padded frame that holds an image with a shadow beneath it, sized from the screen width.
 * setClickable makes the inner image tappable and forwards each tap to the OnImageClickedListener,
 * passing this whole view as the argument.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.ViewUtils;

public class SingleImageView extends BaseRelativeLayout {
  private ImageView ivImage;

  public SingleImageView(Context context) {
    super(context);
  }

  public SingleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SingleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private boolean mClickable = false;

  /**
   * This acts on the inner image, so initInflate must have set ivImage first. Passing false turns
   * off clickability but leaves any earlier overlay and click listener in place.
   */
  @Override
  public void setClickable(boolean clickable) {
    mClickable = clickable;
    ivImage.setClickable(mClickable);
    if (mClickable) {
      ViewUtils.setImageViewFocus(ivImage, getResources().getColor(R.drawable.overlayColor));
      ivImage.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener is read at tap time, so it may be set before or after setClickable.
          if (mListener != null) {
            mListener.onImageClickedListener(SingleImageView.this);
          }
        }
      });
    }
  }

  public void setOnImageClickedListener(OnImageClickedListener listener) {
    mListener = listener;
  }

  @Override
  protected void initInflate() {
    mLayoutInflater.inflate(R.layout.view_single_image, this);

    RelativeLayout rlImage = (RelativeLayout) findViewById(R.id.rlImage);
    // Each side gets 1.1% of the screen width, truncated: 720 px gives 7 px.
    rlImage.setPadding((int) (mScreenWidth * 0.011), (int) (mScreenWidth * 0.011),
        (int) (mScreenWidth * 0.011), (int) (mScreenWidth * 0.011));

    ivImage = (ImageView) findViewById(R.id.ivImage);
    ImageView ivShadow = (ImageView) findViewById(R.id.ivShadow);

    setViewSize(ivShadow, 666, 20, 0.9);
    setViewSize(ivImage, 657, 363, 0.9);
  }

  public ImageView getImageView() {
    return ivImage;
  }

  private OnImageClickedListener mListener = null;

  public interface OnImageClickedListener {
    void onImageClickedListener(View view);
  }
}

/*
 * Shows a remote image over a placeholder colour, with a shadow strip, and can act as a clickable
 * tile. setImageResource prefixes the name with Constant.IMAGE_URL_PREFIX and, once loading
 * finishes, swaps the placeholder for the bitmap. A click passes the whole view to the listener,
 * so the callback can read the stored title and category id from it.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.ViewUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class DirectoryImageView extends BaseRelativeLayout {

	private ImageView ivImage;
	private boolean mClickable = false;
	private String mtitle = null;
	private OnImageClickedListener mListener = null;
	private int direcCateId;

	public interface OnImageClickedListener {
		void onImageClickedListener(View aView);
	}

	public DirectoryImageView(Context context) {
		super(context);
	}

	public DirectoryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DirectoryImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setClickable(boolean aClickable) {
		mClickable = aClickable;
		// Passing false after true makes ivImage non-clickable but leaves the focus overlay and
		// click handler in place.
		ivImage.setClickable(mClickable);
		if (mClickable) {
			ViewUtils.setImageViewFocus(ivImage, getResources().getColor(R.drawable.overlayColor));
			ivImage.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View aView) {
					// mListener is read when the click happens, so setOnImageClickedListener can
					// be called before or after setClickable.
					if (mListener != null) {
						mListener.onImageClickedListener(DirectoryImageView.this);
					}
				}
			});
		}
	}

	public void setOnImageClickedListener(OnImageClickedListener aListener) {
		mListener = aListener;
	}

	@Override
	protected void initInflate() {
		mLayoutInflater.inflate(R.layout.view_directory_image, this);

		ivImage = (ImageView) this.findViewById(R.id.ivImage);

		ImageView ivShadow = (ImageView) this.findViewById(R.id.ivShadow);

		setViewSize(ivShadow, 666, 20, 1);

		// The placeholder colour stays until a load completes; if a load never completes, the
		// image area stays filled with it.
		ivImage.setBackgroundColor(getResources().getColor(R.drawable.imagePlaceHolder));
		setViewSize(ivImage, 640, 300, 1);

	}

	public void setImageResource(String image) {
		ContextUtils.getImageLoaderManager(mContext).loadImage(Constant.IMAGE_URL_PREFIX + image, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				ivImage.setBackgroundColor(Color.TRANSPARENT);
				ivImage.setImageBitmap(loadedImage);
				// The view is resized to the bitmap's own width and height, replacing the 640x300
				// size set in initInflate.
				setViewSize(ivImage, loadedImage.getWidth(), loadedImage.getHeight(), 1);
			}

		});

	}

	public void setTitle(String title) {
		mtitle = title;
	}

	public String getTitle() {
		return mtitle;
	}

	public int getDirecCateId() {
		return direcCateId;
	}

	public void setDirecCateId(int direcCateId) {
		this.direcCateId = direcCateId;
	}

}

/*
 * Shows a horizontally swiping strip of banner images with a circle page indicator, and passes
 * taps on a page to a listener. The outer view owns a private PagerAdapter and forwards the image
 * list and the click listener to it, so initInflate must run before either setter. Each page is a
 * fresh ImageView that carries its BannerDTO as a tag. One click listener shared by all pages
 * reads that tag back and hands the banner to OnImageClickedListener.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class GalleryViewPager extends BaseRelativeLayout{
	ViewPager viewPager;
	ImagePagerAdapter mAdapter;
	
	/**
	 * Receives the banner behind the tapped page; the value is whatever was stored as that page's
	 * tag.
	 */
	public interface OnImageClickedListener {
		public void onImageClickListener(BannerDTO aDTO);
	}
	
	public GalleryViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GalleryViewPager(Context context) {
		super(context);
	}
	
	@Override
	protected void initInflate() {
		this.mLayoutInflater.inflate(R.layout.view_gallery_viewpager, this);
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		setViewSize(viewPager, 640, 300, 1.0);
		mAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(mAdapter);
		CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator is bound after the adapter is set, so it sees the pager's pages.
        mIndicator.setViewPager(viewPager);
	}
	
	public void setImageList(List<BannerDTO> aImageList) {
		mAdapter.setImageList(aImageList);
	}
	
	public void setOnImageClickedListener(OnImageClickedListener listener) {
 		mAdapter.setOnImageClickedListener(listener);
	}
	
	private class ImagePagerAdapter extends PagerAdapter {

		private List<BannerDTO> mImageList;
		OnImageClickedListener mListener;
		
		public ImagePagerAdapter(){
			
		}
		
		protected void setImageList(List<BannerDTO> aImageList) {
			// Keeps a reference to the caller's list rather than a copy; changes made to it later
			// are not shown until setImageList is called again.
			mImageList = aImageList;
			notifyDataSetChanged();
		}
		
		public void setOnImageClickedListener(OnImageClickedListener listener) {
			this.mListener = listener;
		}
		
		@Override
		public int getCount() {
			// With no list set the pager has no pages.
			return mImageList == null ? 0 : mImageList.size();
		}

		/**
		 * Every page is made again after notifyDataSetChanged, so a new list of the same size
		 * shows its own images and banners.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's ImageView itself as its key, so matching a view
			// to its key is a plain identity check.
			return view == ((ImageView) object);
		}
		
		/**
		 * A single listener serves all pages; it finds the banner through the tag of the view that
		 * was tapped.
		 */
		OnClickListener mOnClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BannerDTO dto = (BannerDTO) v.getTag();
				if(mListener != null) {
					mListener.onImageClickListener(dto);
				}
			}
		};

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns null when no list has been set.
			if(mImageList == null) return null;
			Context context = getContext();
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setAdjustViewBounds(true);
			imageView.setClickable(true);
			imageView.setTag(mImageList.get(position));
			imageView.setOnClickListener(mOnClickListener);
			// A mock drawable on the banner takes priority; only when it is null is the image
			// loaded from getImagePath.
			if (mImageList.get(position).getMockImage() != null) {
				imageView.setImageDrawable(mImageList.get(position).getMockImage());
			}else {
				ContextUtils.getImageLoaderManager(getContext()).displayImage(mImageList.get(position).getImagePath(), imageView);
			}
			((ViewPager) container).addView(imageView, 0);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((ImageView) object);
		}

	}
}

/*
 * Builds hotel rows from view_single_hotel, each with a banner image, a localized name and a price
 * or hot-deal label, all sized to the screen width. Each row's overlay view carries the bound
 * HotelValue as its tag. The overlays share one click listener, which stores that hotel in the
 * data repository and opens HotelDetailActivity expanded, and one touch listener, which darkens
 * the overlay while it is pressed. Banners load asynchronously, and the load callback checks the
 * overlay tag so that a late load cannot overwrite a row that has since been recycled.
 */
package com.dalnovex.siamwedding.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.activity.HotelDetailActivity;
import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

public class HotelListAdapter extends BaseAdapter {

	private List<HotelValue> listData;

	public HotelListAdapter(Context context, List<HotelValue> listDTO) {
		super(context);
		listData = listDTO;
		mContext = context;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reads the hotel from the clicked overlay's tag, which getView sets again on every bind.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent goDetail = new Intent(mContext, HotelDetailActivity.class);
			HotelValue value = (HotelValue) v.getTag();
			ContextUtils.getDataRepo(mContext).setHotelValue(value);
			goDetail.putExtra(Constant.EXTRA_IS_EXPAND_ALL, true);
			mContext.startActivity(goDetail);
		}
	};

	/**
	 * ACTION_UP and ACTION_CANCEL clear the highlight. Returning false lets the click listener
	 * still fire after the highlight.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {

		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View view, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE)
				view.setBackgroundColor(0x50000000);
			else
				view.setBackgroundColor(Color.TRANSPARENT);

			return false;
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.view_single_hotel, null);

			holder = new ViewHolder();
			holder.rlSinglePromotion = (RelativeLayout) convertView
					.findViewById(R.id.rlSinglePromotion);
			holder.ivPromotion = (ImageView) convertView
					.findViewById(R.id.ivSinglePromotion);
			holder.tvPromotionTitle = (TextView) convertView
					.findViewById(R.id.tvPromotionTitle);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
			holder.vOverlay = convertView.findViewById(R.id.ivOverlay);

			holder.ivShadow = (ImageView) convertView
					.findViewById(R.id.ivShadow);
			setViewSize(holder.ivShadow, 666, 20, 1);

			holder.tvPromotionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mScreenWidth / 24);
			holder.tvPromotionTitle.setPadding(
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028));

			holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mScreenWidth / 24);
			holder.tvPrice.setPadding(
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028));

			// The bottom padding separates rows; for example, it is about 40 px on a 720 px wide
			// screen.
			holder.rlSinglePromotion.setPadding(0, 0, 0,
					(int) (mScreenWidth * 0.056));

			// Listeners are attached only once, at inflation; per-row data reaches them only
			// through the overlay tag set below.
			holder.vOverlay.setOnClickListener(clickListener);
			holder.vOverlay.setOnTouchListener(touchListener);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final HotelValue hotelItem = listData.get(position);

		// The callback compares against this tag by identity, so it must be updated before the
		// load starts.
		holder.vOverlay.setTag(hotelItem);

		// A final copy lets the anonymous callback reach this row's views. The placeholder and
		// default size are applied before loading, so a recycled row does not keep showing the
		// previous hotel's banner while it waits.
		final ViewHolder promotionHolder = holder;
		// Setup data
		holder.ivPromotion.setImageResource(R.drawable.imagePlaceHolder);
		setViewSize(holder.ivPromotion, 720, 340, 1);

		ContextUtils.getImageLoaderManager(mContext).loadImage(
				Constant.IMAGE_URL_PREFIX + hotelItem.getBannerImage(),
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// A recycled row now showing another hotel keeps its own banner.
						if (promotionHolder.vOverlay.getTag() != hotelItem) {
							return;
						}
						// When the image arrives, the view is resized to the bitmap's own width
						// and height.
						promotionHolder.ivPromotion
								.setImageBitmap(loadedImage);
						setViewSize(promotionHolder.ivPromotion,
								loadedImage.getWidth(),
								loadedImage.getHeight(), 1);
					}
				});

		holder.tvPromotionTitle.setText(ContextUtils.lang(mContext, hotelItem.getNameEn(), hotelItem.getNameZh(), hotelItem.getNameTh()));
		// A zero or negative price shows the hot-deal string; any other price is formatted with
		// Common.df_price and followed by " USD".
		holder.tvPrice
				.setText((hotelItem.getPrice() <= 0) ? mContext.getString(R.string.price_hot_deal) : (Common.df_price.format(hotelItem.getPrice()) + " " + "USD"));

		return convertView;
	}

	/**
	 * Cached child views of one row, stored in the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		RelativeLayout rlSinglePromotion;
		ImageView ivPromotion;
		ImageView ivShadow;

		TextView tvPromotionTitle;
		TextView tvPrice;

		View vOverlay;

	}

}

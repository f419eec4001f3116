/*
 * Builds the rows of a promotion list, each showing a banner image, a localized title and a price,
 * and opens a detail screen when a row is tapped. getView inflates a row once, sizes its text and
 * padding from the screen width and keeps the child views in a ViewHolder that later binds reuse.
 * Each bind tags the overlay view with the row's PromotionDTO, and the shared click listener reads
 * that tag to know what to open. The banner loads asynchronously and resizes its ImageView once
 * the bitmap's size is known.
 */
package com.dalnovex.siamwedding.adapter;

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
import com.dalnovex.siamwedding.activity.PromotionDetailActivity;
import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.dto.PromotionDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;

public class PromotionListAdapter extends BaseAdapter {
	private ArrayList<PromotionDTO> listData;
	
	public PromotionListAdapter(Context context, ArrayList<PromotionDTO> listData) {
		super(context);
		this.listData = listData;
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
		// The position serves as the id, so ids do not stay with an item when the list changes.
		return position;
	}
	
	/**
	 * One listener serves every row. The promotion comes from the clicked view's tag, which
	 * getView sets. It is handed over through the data repository, since the Intent carries no
	 * extras.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent goDetail = new Intent(mContext, PromotionDetailActivity.class);
			ContextUtils.getDataRepo(mContext).setPromotionValue((PromotionDTO) v.getTag());		
			mContext.startActivity(goDetail);			
		}
	};

	/**
	 * Tints the overlay semi-transparent black while it is pressed or dragged, and clears it on
	 * any other action, such as up or cancel. Returning false leaves the event unconsumed, so the
	 * view still handles it and the click listener fires.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
				view.setBackgroundColor(0x50000000);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
			}
			return false;
		}
	};
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
        if (convertView == null) {
        	convertView = mLayoutInflater.inflate(R.layout.view_single_promotion, null);
            holder = new ViewHolder();
            holder.rlSinglePromotion = (RelativeLayout) convertView.findViewById(R.id.rlSinglePromotion);
            holder.ivPromotion = (ImageView) convertView.findViewById(R.id.ivSinglePromotion);
            holder.tvPromotionTitle = (TextView) convertView.findViewById(R.id.tvPromotionTitle);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.vOverlay = convertView.findViewById(R.id.ivOverlay);
            holder.ivShadow = (ImageView) convertView.findViewById(R.id.ivShadow);
            
            setViewSize(holder.ivShadow, 666, 20, 1);
            
            // For a 720-pixel-wide screen, the bottom padding is 720 * 0.056 = 40.32, cast to 40
            // px. The text size is 720 / 24 = 30 px by integer division. Each title and price
            // padding is 720 * 0.028 = 20.16, cast to 20 px.
            holder.rlSinglePromotion.setPadding(0, 0, 0, (int)(mScreenWidth * 0.056));
            
    		holder.tvPromotionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
    		holder.tvPromotionTitle.setPadding(
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028)
    		);
    		
    		holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
    		holder.tvPrice.setPadding(
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028)
    		);
    		
    		// Listeners are attached only when the row is first created. Because they read the tag
    		// rather than captured data, a recycled row still opens the promotion it currently
    		// shows.
    		holder.vOverlay.setOnClickListener(clickListener);
    		holder.vOverlay.setOnTouchListener(touchListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PromotionDTO promotionItem = listData.get(position);
        // Set on every bind, so the click listener and the load callback's check both see the
        // promotion now shown.
        holder.vOverlay.setTag(promotionItem);
        
        // - preserved width:height radio for scaling - //
        holder.ivPromotion.setImageResource(R.drawable.imagePlaceHolder);
        // Runs on every bind. A recycled row that last held a loaded banner therefore returns to
        // the 720:340 source size before its new image arrives.
        setViewSize(holder.ivPromotion, 720, 340, 1);
        
        // - resume width:height radio to be screenWidth:? - //
        ContextUtils.getImageLoaderManager(mContext).loadImage(Constant.IMAGE_URL_PREFIX + promotionItem.getBannerImage(), new SimpleImageLoadingListener() {
    	    @Override
    	    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	    	// A recycled row now showing another promotion keeps its own banner.
    	    	if (holder.vOverlay.getTag() != promotionItem) {
    	    		return;
    	    	}
    	    	holder.ivPromotion.setImageBitmap(loadedImage);
    	    	
    	    	// The bitmap's own width and height go to ViewUtils, together with the screen
    	    	// width stored by BaseAdapter.
    	    	setViewSize(holder.ivPromotion, loadedImage.getWidth(), loadedImage.getHeight(), 1);
    	    }
    	});
        
        
        // ContextUtils.lang picks among the English, Chinese and Thai titles.
        holder.tvPromotionTitle.setText(ContextUtils.lang(mContext, promotionItem.getTitleEn(), promotionItem.getTitleZh(), promotionItem.getTitleTh()));
        // A price of zero or below shows the hot-deal string instead of a number. Any positive
        // price is formatted by Common.df_price and followed by " USD".
        holder.tvPrice.setText(
        			promotionItem.getPrice()<=0 ? 
        						mContext.getString(R.string.price_hot_deal) :
								Common.df_price.format(promotionItem.getPrice())+" USD"
        		);

        return convertView;
	}
	
	/**
	 * Holds a row's child views in the row's tag, so findViewById runs only when a row is
	 * inflated.
	 */
	static class ViewHolder {
		RelativeLayout rlSinglePromotion;
		ImageView ivPromotion;
		TextView tvPromotionTitle;
		TextView tvPrice;
		View vOverlay;
		ImageView ivShadow;
	}

}

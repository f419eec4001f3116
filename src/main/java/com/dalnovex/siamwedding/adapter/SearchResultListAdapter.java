/*
 * Shows search results as text rows, some clickable and some greyed out, and opens the matching
 * detail screen when a clickable row is tapped. getView inflates and sizes a row once and keeps
 * its views in a ViewHolder. On each bind it sets the text and either enables or disables the
 * overlay. The click listener reads the SearchResultDTO from the overlay's tag and picks the
 * destination by the runtime type of its value object. It passes that object on through the data
 * repository.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.activity.AboutDetailActivity;
import com.dalnovex.siamwedding.activity.DestinationDetailActivity;
import com.dalnovex.siamwedding.activity.HotelDetailActivity;
import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.component.CustomTextView;
import com.dalnovex.siamwedding.database.value.ArticleValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.dto.SearchResultDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;

public class SearchResultListAdapter extends BaseAdapter {
	private ArrayList<SearchResultDTO> listData;
	
	public SearchResultListAdapter(Context context, ArrayList<SearchResultDTO> listData) {
		super(context);
		this.listData = listData;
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
		// The position serves as the id, so ids are tied to places in the list, not to results.
		return position;
	}
	
	/**
	 * Gives the same pressed tint as the promotion rows. Returning false lets the click still fire
	 * after the touch.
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
	
	/**
	 * ArticleValue opens AboutDetailActivity, DestinationValue opens DestinationDetailActivity and
	 * HotelValue opens HotelDetailActivity. Any other type, or null, fails every instanceof test
	 * and does nothing.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SearchResultDTO searchResultDTO = (SearchResultDTO) v.getTag();
			Object dao = searchResultDTO.getValueDAO();
			if (dao instanceof ArticleValue) {
				Intent goAbout = new Intent(mContext, AboutDetailActivity.class);
				ContextUtils.getDataRepo(mContext).setArticleValue((ArticleValue)dao);
				mContext.startActivity(goAbout);	
			} else if (dao instanceof DestinationValue) {
				ContextUtils.getDataRepo(mContext).setDestinationValue((DestinationValue)dao);
				Intent goDestination = new Intent(mContext, DestinationDetailActivity.class);
				// The expand-all extra is the inverse of the section-level flag, so a result that
				// is not at section level opens fully expanded. Article results get no such extra.
				goDestination.putExtra(Constant.EXTRA_IS_EXPAND_ALL, !searchResultDTO.isSectionLevel());
				mContext.startActivity(goDestination);
			} else if (dao instanceof HotelValue) {
				ContextUtils.getDataRepo(mContext).setHotelValue((HotelValue)dao);
				Intent goHotel = new Intent(mContext, HotelDetailActivity.class);
				goHotel.putExtra(Constant.EXTRA_IS_EXPAND_ALL, !searchResultDTO.isSectionLevel());
				mContext.startActivity(goHotel);
			}
		}
	};
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
        if (convertView == null) {
        	convertView = mLayoutInflater.inflate(R.layout.view_search_result, null);
            holder = new ViewHolder();
            holder.rlSearchResult = (RelativeLayout) convertView.findViewById(R.id.rlSearchResult);
            holder.tvSearchResult = (CustomTextView) convertView.findViewById(R.id.tvSearchResult);
            holder.vSearchResultOverlay = convertView.findViewById(R.id.ivSearchResultOverlay);
    		
    		// On a 720-pixel-wide screen this gives 720 / 24 = 30 px text by integer division, and
    		// 720 * 0.028 = 20.16, cast to 20 px, of padding on each side.
    		holder.tvSearchResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
    		holder.tvSearchResult.setPadding(
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028), 
    				(int)(mScreenWidth * 0.028)
    		);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // If position is past the end of listData, the exception is swallowed. The row is then
        // returned with whatever text, colours and listeners it already had.
        try {
            SearchResultDTO searchResult = listData.get(position);
            holder.tvSearchResult.setText(searchResult.getResult());
            // Both branches set the background, the text colour and both listeners. A recycled row
            // therefore drops the enabled or disabled look of the result it showed before.
            if (searchResult.getClickable()) {
            	holder.rlSearchResult.setBackgroundColor(Color.TRANSPARENT);
            	holder.tvSearchResult.setTextColor(Color.BLACK);
            	
            	holder.vSearchResultOverlay.setTag(searchResult);
            	holder.vSearchResultOverlay.setOnClickListener(clickListener);
            	holder.vSearchResultOverlay.setOnTouchListener(touchListener);
            } else {
            	// Disabled rows get an opaque light grey background and mid-grey text.
            	holder.rlSearchResult.setBackgroundColor(0xfff5f5f5);
            	holder.tvSearchResult.setTextColor(0xffb2b2b2);
            	
            	// Clearing both listeners stops a recycled row that was once clickable from
            	// opening its old result or showing the pressed tint.
            	holder.vSearchResultOverlay.setOnClickListener(null);
            	holder.vSearchResultOverlay.setOnTouchListener(null);
            }
        } catch (IndexOutOfBoundsException e) {
        	
        }

        return convertView;
	}
	
	static class ViewHolder {
		RelativeLayout rlSearchResult;
		CustomTextView tvSearchResult;
		View vSearchResultOverlay;
	}

}

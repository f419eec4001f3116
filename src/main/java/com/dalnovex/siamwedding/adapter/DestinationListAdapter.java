/*
 * Gives each destination a SingleImageView that shows its banner, loaded from IMAGE_URL_PREFIX
 * plus the banner name. Tapping an image stores that destination in the shared data repository and
 * opens DestinationDetailActivity with everything expanded.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovex.siamwedding.activity.DestinationDetailActivity;
import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.component.SingleImageView;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.List;

public class DestinationListAdapter extends BaseAdapter {

	private List<DestinationValue> listData;

	public DestinationListAdapter(Context context, List<DestinationValue> listDTO) {
		super(context);
		listData = listDTO;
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
	 * One listener is shared by every row; it finds the destination from the row position that
	 * getView stores in the view's tag.
	 */
	SingleImageView.OnImageClickedListener listener = new SingleImageView.OnImageClickedListener() {

		@Override
		public void onImageClickedListener(View v) {
			Common.loge("setOnClickListener");
			DestinationValue  dto = listData.get((Integer) v.getTag());
			ContextUtils.getDataRepo(mContext).setDestinationValue(dto);
			Intent intent = new Intent(mContext, DestinationDetailActivity.class);
			intent.putExtra(Constant.EXTRA_IS_EXPAND_ALL, true);
			mContext.startActivity(intent);
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleImageView view = (SingleImageView) convertView;
		if (view == null) {
			view = new SingleImageView(mContext);
			view.setClickable(true);

			view.setOnImageClickedListener(listener);
		}

		// The tag is set again on every bind, for new and recycled views alike, so a click always
		// resolves to the position currently shown.
		view.setTag(position);

		DestinationValue dto = listData.get(position);
		ContextUtils.getImageLoaderManager(mContext).displayImage(Constant.IMAGE_URL_PREFIX + dto.getBannerImage(), view.getImageView());

		return view;
	}
}

package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.dto.DestinationDetailDTO;

import java.util.ArrayList;

/**
 * Lists a destination's sections, one ExpandableListItem per row with its title, detail, first
 * image, expand state and clickable flag. Each row keeps its own view and rows are not recycled,
 * so a section the user opened or closed stays so when it scrolls out and back.
 */
public class DestinationDetailListAdapter extends BaseAdapter {
	private ArrayList<DestinationDetailDTO> listData;
	private SparseArray<ExpandableListItem> itemViews = new SparseArray<ExpandableListItem>();

	public DestinationDetailListAdapter(Context context, ArrayList<DestinationDetailDTO> listData) {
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
		return position;
	}

	/**
	 * A recycled row would carry another section's tapped state, which setExpand cannot undo.
	 */
	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpandableListItem view = itemViews.get(position);
		if (view == null) {
			DestinationDetailDTO dto = listData.get(position);
			view = new ExpandableListItem(mContext);
			view.setData(dto.getTitle(), dto.getDetail());
			view.setImage(dto.getImageUrl());
			view.setExpand(dto.isExpand());
			view.setClickable(dto.getClickable());
			itemViews.put(position, view);
		}
		return view;
	}
}

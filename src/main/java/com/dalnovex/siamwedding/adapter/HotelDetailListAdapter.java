package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.database.value.HotelSectionValue;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.List;

/**
 * Lists a hotel's sections, one ExpandableListItem per row with the title and content in the saved
 * language and the section's expand state. Rows stay clickable, as ExpandableListItem starts.
 * Each row keeps its own view and rows are not recycled, so a section the user opened or closed
 * stays so when it scrolls out and back.
 */
public class HotelDetailListAdapter extends BaseAdapter {
	private List<HotelSectionValue> listData;
	private SparseArray<ExpandableListItem> itemViews = new SparseArray<ExpandableListItem>();

	public HotelDetailListAdapter(Context context, List<HotelSectionValue> listData) {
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
			HotelSectionValue value = listData.get(position);
			view = new ExpandableListItem(mContext);
			view.setData(ContextUtils.lang(mContext, value.getTitleEn(), value.getTitleZh(), value.getTitleTh()),
					ContextUtils.lang(mContext, value.getContentEn(), value.getContentZh(), value.getContentTh()));
			view.setExpand(value.isExpand());
			itemViews.put(position, view);
		}
		return view;
	}
}

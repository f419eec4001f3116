/*
 * Supplies hotel sections to SectionListAdapter, choosing each text for the language through
 * ContextUtils.lang.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;

import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.database.value.HotelSectionValue;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.List;

/**
 * Lists a hotel's sections with the title and content in the saved language and the section's
 * expand state. Rows stay clickable, as ExpandableListItem starts.
 */
public class HotelDetailListAdapter extends SectionListAdapter<HotelSectionValue> {

	public HotelDetailListAdapter(Context context, List<HotelSectionValue> listData) {
		super(context, listData);
	}

	@Override
	protected void fill(ExpandableListItem view, HotelSectionValue value) {
		// The language is chosen when the row is first built. SectionListAdapter keeps that row,
		// so its text stays in that language for as long as the adapter lives.
		view.setData(ContextUtils.lang(mContext, value.getTitleEn(), value.getTitleZh(), value.getTitleTh()),
				ContextUtils.lang(mContext, value.getContentEn(), value.getContentZh(), value.getContentTh()));
		view.setExpand(value.isExpand());
	}
}

/*
 * Supplies destination sections to SectionListAdapter. The base class builds each row once and
 * calls fill on it a single time, so whatever fill sets is the state the row starts with.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;

import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.dto.DestinationDetailDTO;

import java.util.ArrayList;

/**
 * Lists a destination's sections with their title, detail, first image, expand state and
 * clickable flag.
 */
public class DestinationDetailListAdapter extends SectionListAdapter<DestinationDetailDTO> {

	public DestinationDetailListAdapter(Context context, ArrayList<DestinationDetailDTO> listData) {
		super(context, listData);
	}

	@Override
	protected void fill(ExpandableListItem view, DestinationDetailDTO dto) {
		view.setData(dto.getTitle(), dto.getDetail());
		view.setImage(dto.getImageUrl());
		view.setExpand(dto.isExpand());
		view.setClickable(dto.getClickable());
	}
}

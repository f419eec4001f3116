/*
 * Supplies promotion sections to SectionListAdapter, whose fill runs once per row.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;

import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.dto.PromotionDetailDTO;

import java.util.ArrayList;

/**
 * Lists a promotion's sections with their title, detail and clickable flag. The DTO has no expand
 * state, so every row opens expanded.
 */
public class PromotionDetailListAdapter extends SectionListAdapter<PromotionDetailDTO> {

	public PromotionDetailListAdapter(Context context, ArrayList<PromotionDetailDTO> listData) {
		super(context, listData);
	}

	@Override
	protected void fill(ExpandableListItem view, PromotionDetailDTO dto) {
		// There is no setImage call here, so unlike the destination adapter these rows get no
		// image from the section.
		view.setData(dto.getTitle(), dto.getDetail());
		view.setExpand(true);
		// The clickable flag still comes from each DTO.
		view.setClickable(dto.getClickable());
	}
}

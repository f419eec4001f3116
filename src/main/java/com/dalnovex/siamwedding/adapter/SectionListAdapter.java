/*
 * Base adapter for the detail lists. getView looks in the itemViews cache by position; on a miss
 * it builds an ExpandableListItem, lets the subclass fill it and stores it. getCount, getItem and
 * getItemId read straight from the list given to the constructor, so that list must not be null.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.component.ExpandableListItem;

import java.util.List;

/**
 * Lists sections, one ExpandableListItem per row, filled by the subclass. Each row keeps its own
 * view and rows are not recycled, so a section the user opened or closed stays so when it scrolls
 * out and back.
 */
public abstract class SectionListAdapter<T> extends BaseAdapter {
	private List<T> listData;
	/**
	 * Keyed by position. Entries are never removed, so a row built once is the one returned for
	 * that position from then on.
	 */
	private SparseArray<ExpandableListItem> itemViews = new SparseArray<ExpandableListItem>();

	public SectionListAdapter(Context context, List<T> listData) {
		super(context);
		this.listData = listData;
	}

	/** Sets the row's texts, image, expand state and clickable flag from the section. */
	protected abstract void fill(ExpandableListItem view, T item);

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
		// convertView is ignored; the view returned is always the cached one, or a new one.
		ExpandableListItem view = itemViews.get(position);
		if (view == null) {
			view = new ExpandableListItem(mContext);
			fill(view, listData.get(position));
			itemViews.put(position, view);
		}
		return view;
	}
}

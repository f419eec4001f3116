/*
 * Lists the hotels of the destination held in the data repository. onCreateView inflates the
 * layout into a new LinearLayout. setupWeddingList then loads that destination's hotel rows, sorts
 * them by list order and gives them to HotelListAdapter. The transport-button helpers keep at most
 * one button active and show its tagged title and detail in vListItem.
 */
package com.dalnovex.siamwedding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.adapter.HotelListAdapter;
import com.dalnovex.siamwedding.base.BaseFragment;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.component.TransportButton;
import com.dalnovex.siamwedding.database.HotelDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DestinationHotelFragment extends BaseFragment {
	
	ViewGroup mBody;
	ListView mListView;
	ViewGroup vgTransportBar;
	ExpandableListItem vListItem;
	/**
	 * Holds the button that is currently active; it is null until the first selection.
	 */
	TransportButton mSelectedItem = null;
	ListView lvWedding;
	List<HotelValue> weddingDetail;
	/**
	 * One listener is shared by every button built in getTransportButton, and each click is routed
	 * to prepareData.
	 */
	TransportButton.OnButtonClickedListener onButtonClickedListener = new TransportButton.OnButtonClickedListener() {
		
		@Override
		public void onButtonClickedListener(TransportButton view, int mode) {
			prepareData(view);
		}
		
	};
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBody = new LinearLayout(getActivity());
		inflater.inflate(R.layout.fragment_destination_hotel, mBody);
		setupWeddingList();
		return mBody;
	}
	
	
	/**
	 * Deactivates the previous button, activates this one, and shows the title and detail strings
	 * that getTransportButton stored as its tags.
	 */
	private void prepareData(TransportButton view) {
		if(mSelectedItem != null) {
			mSelectedItem.setActive(false);
		}
		
		view.setActive(true);
		mSelectedItem = view;
		
		vListItem.setData((String) view.getTag(R.id.TAG_TITLE), (String) view.getTag(R.id.TAG_DETAIL));
	}
	
	/**
	 * Title and detail are stored as view tags so that prepareData can read them back from the
	 * clicked button alone.
	 */
	public View getTransportButton(int mode, String title, String detail) {
		
		TransportButton btn = new TransportButton(getActivity());
		
		btn.setMode(mode);
		btn.setOnButtonClickedListener(onButtonClickedListener);
		btn.setTag(R.id.TAG_TITLE, title);
		btn.setTag(R.id.TAG_DETAIL, detail);
		
		return btn;
	}
	
	private void setupWeddingList(){
	
		lvWedding = (ListView)mBody.findViewById(R.id.weddingList);
		weddingDetail = getHotelListData();
		
		HotelListAdapter m_adapter = new HotelListAdapter(mContext, weddingDetail);
		
		lvWedding.setAdapter(m_adapter);
		lvWedding.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * The DAO is closed right after select, since the rows are already held in the returned array.
	 */
	private List<HotelValue> getHotelListData() {
		
		DestinationValue destValue = ContextUtils.getDataRepo(mContext).getDestinationValue();
		HotelDAO hotelDAO = new HotelDAO(getActivity());
		hotelDAO.open();
		
		HotelValue[] hotelValues = hotelDAO.select("destination_id=?", new String[]{destValue.getDestinationId()+""});
		
		hotelDAO.close();
		
		// This list is a fixed-size view backed by the array, so the sort reorders the array and
		// callers cannot add to or remove from it.
		List<HotelValue> ret = Arrays.asList(hotelValues);
		
		Collections.sort(ret, new Comparator<HotelValue>() {

			@Override
			public int compare(HotelValue lhs, HotelValue rhs) {
				// Three-way comparison: for orders 2 and 5 it returns -1. Collections.sort is
				// stable, so hotels with equal orders keep the order select returned them in.
				return lhs.getListOrder() < rhs.getListOrder() ? -1 : lhs.getListOrder() > rhs.getListOrder() ? 1 : 0;
			}
		});
		
		return ret;
		
		
	}
	
	
	@Override
	public void onPause() {
	super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

}

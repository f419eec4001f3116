/*
 * Builds the "how to go" screen for the destination held in the data repository: a bar of
 * transport buttons and an ExpandableListItem that shows the selected button's title and
 * directions. onCreateView reads the transport rows for the destination id and adds buttons in a
 * fixed order: car, bus, bicycle, train, boat, air. It then sizes the buttons and selects the
 * first one. Clicks go through the shared listener to prepareData, which keeps only one button
 * active.
 */
package com.dalnovex.siamwedding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseFragment;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.component.TransportButton;
import com.dalnovex.siamwedding.database.TransportDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.TransportValue;
import com.dalnovex.siamwedding.util.ContextUtils;

public class DestinationHowToGoFragment extends BaseFragment {
	
	ViewGroup mBody;
	ListView mListView;
	ViewGroup vgTransportBar;
	ExpandableListItem vListItem;
	/**
	 * Holds the button that is currently active; it is null until prepareData first runs.
	 */
	TransportButton mSelectedItem = null;
	
	TransportButton.OnButtonClickedListener onButtonClickedListener = new TransportButton.OnButtonClickedListener() {
		
		@Override
		public void onButtonClickedListener(TransportButton view, int mode) {
			prepareData(view);
		}
		
	};
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBody = new LinearLayout(getActivity());
		inflater.inflate(R.layout.fragment_destination_howtogo, mBody);
		
		vgTransportBar = (ViewGroup)mBody.findViewById(R.id.llTransportBar);
		setViewSize(vgTransportBar, 720, 200, 1.0);
		
		
		DestinationValue destValue = ContextUtils.getDataRepo(mContext).getDestinationValue();
		TransportDAO dao = new TransportDAO(getActivity());
		dao.open();
		
		TransportValue[] transportValueArr = dao.select("destination_id=?", new String[]{destValue.getDestinationId()+""});
		
		dao.close();
		String detail;
		
		// Each transport row adds its own buttons, so two rows that both have car text would
		// produce two car buttons.
		for(TransportValue value : transportValueArr) {
			
			// A button appears only if the English text is non-empty; the Chinese and Thai texts
			// are not checked. An empty English car text therefore means no car button, even when
			// Thai text exists. lang then picks the text for the current language.
			if(value.getCarEn() != null && value.getCarEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getCarEn(), value.getCarZh(),value.getCarTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_CAR, getString(R.string.by_car), detail));
			}

			if(value.getBusEn() != null && value.getBusEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getBusEn(), value.getBusZh(),value.getBusTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_BUS, getString(R.string.by_bus),detail));
			}
			
			if(value.getBikeEn() != null && value.getBikeEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getBikeEn(), value.getBikeZh(),value.getBikeTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_BICYCLE, getString(R.string.by_bicycle),detail));
			}
		
			if(value.getTrainEn() != null && value.getTrainEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getTrainEn(), value.getTrainZh(),value.getTrainTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_TRAIN, getString(R.string.by_train),detail));
			}
		
			if(value.getBoatEn() != null && value.getBoatEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getBoatEn(), value.getBoatZh(),value.getBoatTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_BOAT, getString(R.string.by_boat),detail));
			}
		
			if(value.getPlaneEn() != null && value.getPlaneEn().length() > 0) {
				detail=ContextUtils.lang(getActivity(), value.getPlaneEn(), value.getPlaneZh(),value.getPlaneTh());
				vgTransportBar.addView(getTransportButton(TransportButton.MODE_AIR, getString(R.string.by_air),detail));
			}
		
		}
		
		// Sizing runs after every button has been added, so each one gets the same dimensions.
		for(int i=0; i<vgTransportBar.getChildCount(); i++) {
			View child = vgTransportBar.getChildAt(i);
			setViewSize(child, 114, 114, 0.16);
		}
		
		
		vListItem = (ExpandableListItem)mBody.findViewById(R.id.vListItem);
		// The detail panel is display-only here and is set to fill its parent.
		vListItem.setClickable(false);
		vListItem.setFillParent(true);
		
		// With no transport text at all, no button is selected and prepareData never runs.
		if(vgTransportBar.getChildCount() > 0) {
			// Selecting the first button shows its directions before any click.
			prepareData((TransportButton) vgTransportBar.getChildAt(0));
		}
		
		return mBody;
	}
	
	/**
	 * Deactivates the previous button, activates this one, and shows the title and detail strings
	 * stored as its tags.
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
	 * The title and detail are stored as tags on the button, so prepareData needs only the clicked
	 * view to fill the panel.
	 */
	public View getTransportButton(int mode, String title, String detail) {
		
		TransportButton btn = new TransportButton(getActivity());
		
		btn.setMode(mode);
		btn.setOnButtonClickedListener(onButtonClickedListener);
		btn.setTag(R.id.TAG_TITLE, title);
		btn.setTag(R.id.TAG_DETAIL, detail);
		
		return btn;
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

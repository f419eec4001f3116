/*
 * Lays out directory entries in the view_detail_directory row as a header and a detail block. The
 * detail text joins the localized address with telephone, email and website lines. Linkify then
 * turns recognizable links in that text into clickable spans, and their underlines are removed
 * afterwards. Text sizes and paddings scale with the screen width that BaseAdapter provides.
 */
package com.dalnovex.siamwedding.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseAdapter;
import com.dalnovex.siamwedding.dto.DirectoryDetailDTO;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.StringUtil;

import java.util.ArrayList;

public class DirectoryDetailListAdapter extends BaseAdapter {

	/**
	 * Darkens the view with translucent black while it is pressed or moving, and clears it on any
	 * other action. Returning false lets normal click handling continue.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// darken while pressed or moving, clear otherwise
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE)
				view.setBackgroundColor(0x50000000);
			else
				view.setBackgroundColor(Color.TRANSPARENT);

			return false;
		}
	};

	private ArrayList<DirectoryDetailDTO> listData;
	private Context mContext;

	public DirectoryDetailListAdapter(Context context,
			ArrayList<DirectoryDetailDTO> listDTO) {
		super(context);
		listData = listDTO;
		mContext = context;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Sizes and paddings are set only when a row is inflated; a recycled row keeps them, with
		// its ViewHolder stored in the tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.view_detail_directory, null);

			holder = new ViewHolder();

			holder.tvDirectoryHeader = (TextView) convertView
					.findViewById(R.id.tvDirectoryHeader);
			holder.tvDirectoryDetail = (TextView) convertView
					.findViewById(R.id.tvDirectoryDetail);
			holder.ivDotLine = convertView.findViewById(R.id.ivDotLine);

			// Worked example for a 720 px wide screen: the header text is 36 px, with about 20 px
			// side padding and 40 px top padding after the int casts.
			holder.tvDirectoryHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mScreenWidth / 20);
			holder.tvDirectoryHeader.setPadding(
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.056),
					(int) (mScreenWidth * 0.028), 0);

			holder.tvDirectoryDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mScreenWidth / 26);
			holder.tvDirectoryDetail.setPadding(
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.028),
					(int) (mScreenWidth * 0.056));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DirectoryDetailDTO directoryDetailItem = listData.get(position);

		// Setup data
		String nameLang = ContextUtils.lang(mContext, directoryDetailItem.getNameEn(), directoryDetailItem.getNameZh(), directoryDetailItem.getNameTh());
		String addressLang = ContextUtils.lang(mContext,
				directoryDetailItem.getAddressEn(),
				directoryDetailItem.getAddressZh(),
				directoryDetailItem.getAddressTh());
		String tel = directoryDetailItem.getTelephones();
		String email = directoryDetailItem.getEmails();
		String website = directoryDetailItem.getWebsite();

		holder.tvDirectoryHeader.setText(nameLang);
		// Each part is concatenated directly, so a null telephone, email or website appears as the
		// text "null".
		holder.tvDirectoryDetail.setText(addressLang + "\nTel: " + tel + "\nEmail: " + email + "\n" + website);

		Linkify.addLinks(holder.tvDirectoryDetail, Linkify.ALL);
		// removeUnderlines works on the link spans that addLinks just created, so it must run
		// after addLinks.
		StringUtil.removeUnderlines((Spannable)(holder.tvDirectoryDetail.getText()));

		return convertView;
	}

	/**
	 * Holds the row's child views so that recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView tvDirectoryHeader;
		TextView tvDirectoryDetail;

		View ivDotLine;
	}

}

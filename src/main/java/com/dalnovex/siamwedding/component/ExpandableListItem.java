/*
 * Shows a titled card whose detail panel (HTML text with clickable links, plus an optional image)
 * collapses and expands when its overlay is tapped. initInflate builds the views, sizes paddings
 * and text from the screen width, and starts the item expanded. setDetailVisible and setDetailGone
 * are the only places that change isExpand, and they keep the detail panel and shadow label in
 * step. Once the user has tapped the overlay, isClicked stays true and later setExpand calls are
 * ignored, so the user's choice wins over any state set in code.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.StringUtil;
import com.dalnovex.siamwedding.util.ViewUtils;

public class ExpandableListItem extends BaseRelativeLayout {
	
	/**
	 * Mirrors whether the detail panel is shown; starts true in initInflate.
	 */
	private boolean isExpand;
	/**
	 * Gates the overlay tap; also read back through isClickable.
	 */
	private boolean mClickable;
	/**
	 * Set on the first accepted tap and never cleared, which turns setExpand into a no-op from
	 * then on.
	 */
	private boolean isClicked = false;
	
	private View vOverlay;
	private TextView tvTitle;
	private TextView tvDetail;
	private ImageView ivBgLabel;
	private ImageView ivShadowLabel;
	private ViewGroup vgDetailPanel;
	
	public ExpandableListItem(Context context) {
		super(context);
	}
	
	public ExpandableListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ExpandableListItem(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	@Override
	protected void initInflate() {
		this.mLayoutInflater.inflate(R.layout.view_expandable_list_item, this);
		
		vOverlay = findViewById(R.id.ivOverlay);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvDetail = (TextView) findViewById(R.id.tvDetail);
		ivBgLabel = (ImageView) findViewById(R.id.ivBgLabel);
		ivShadowLabel = (ImageView) findViewById(R.id.ivShadowLabel);
		vgDetailPanel = (ViewGroup) findViewById(R.id.llDetail);
		
		// Paddings are fractions of the screen width, truncated by the int cast; on a 720 px wide
		// screen they come to 21, 28, 21 and 21 px.
		vgDetailPanel.setPadding((int)(mScreenWidth * 0.03), (int)(mScreenWidth * 0.04), (int)(mScreenWidth * 0.03), (int)(mScreenWidth * 0.03));
		
		this.setViewSize(ivBgLabel, 720, 83, 1.0);
		
		this.setViewSize(ivShadowLabel, 720, 9, 1.0);
		
		// Must follow the lookup of vOverlay, because setClickable paints the overlay's
		// background.
		setClickable(true);
		
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvTitle.setPadding((int)(mScreenWidth * 0.028), 0, 0, 0);
		
		tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
		
		isExpand = true;
		
		vOverlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored while the item is not clickable, and isClicked is then left
				// unchanged.
				if (mClickable){
					isClicked = true;
					if (isExpand()){
						setDetailGone();
					}else {
						setDetailVisible();
					}
				}
			}
		});
	}
	
	public void setData(String title, String detail){
		tvTitle.setText(title);
		// The detail is read as HTML, so markup in it becomes styled spans rather than literal
		// text.
		tvDetail.setText(Html.fromHtml(detail));
		
		// Linkify turns URLs, e-mail addresses, phone numbers and map addresses into clickable links
		Linkify.addLinks(tvDetail, Linkify.ALL);
		// The linked text is copied into a new Spannable, passed to StringUtil.removeUnderlines,
		// and then set back on the view.
		Spannable span = Spannable.Factory.getInstance().newSpannable(tvDetail.getText());
		StringUtil.removeUnderlines(span);
		tvDetail.setText(span);
	}
	
	public void setImage(String imageUrl) {
		SingleImageView ivImage = (SingleImageView) findViewById(R.id.ivImageCard);
		
		// A null, empty or whitespace-only URL such as "  " hides the image; any other value is
		// treated as a path appended to Constant.IMAGE_URL_PREFIX.
		if (imageUrl == null || imageUrl.trim().length() <= 0) {
			ivImage.setVisibility(View.GONE);
		} else {
			ivImage.setVisibility(View.VISIBLE);
			
			ContextUtils.getImageLoaderManager(mContext).displayImage(Constant.IMAGE_URL_PREFIX + imageUrl, ivImage.getImageView());
		}
	}
	
	@Override
	public void setClickable(boolean clickable) {
		this.mClickable = clickable;
		// The overlay colour stays 0 unless the item is clickable.
		int color = 0;
		if (this.mClickable) {
			color = this.getResources().getColor(R.drawable.overlayColor);
		}
		ViewUtils.setViewFocusBg(vOverlay, color);
	}
	
	public void setFillParent(boolean fillParent){
		// MATCH_PARENT lets the detail panel fill the item's height, and WRAP_CONTENT sizes it to
		// its content.
		vgDetailPanel.getLayoutParams().height = fillParent ? ViewGroup.LayoutParams.MATCH_PARENT
				: ViewGroup.LayoutParams.WRAP_CONTENT;
	}
	
	public boolean isExpand(){
		return this.isExpand;
	} 
	
	public void setExpand(boolean isExpand){
		// Only applies until the user has tapped the overlay; after that the call does nothing.
		if (isClicked == false){
			this.isExpand = isExpand;
			
			if (this.isExpand){
				setDetailVisible();
			}else {
				setDetailGone();
			}
		}
	}
	
	public void setDetailVisible(){
		this.vgDetailPanel.setVisibility(View.VISIBLE);
	    this.ivShadowLabel.setVisibility(View.VISIBLE);
		this.isExpand = true;
	}
	
	public void setDetailGone(){
		this.vgDetailPanel.setVisibility(View.GONE);
	    this.ivShadowLabel.setVisibility(View.GONE);
		this.isExpand = false;
	}
	
	@Override
	public boolean isClickable(){
		return this.mClickable;
	}
	
	public TextView getTvDetail(){
		return this.tvDetail;
	}

}

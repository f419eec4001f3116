/*
 * Draws a search bar with an icon and a text field sized from the screen width, and passes each
 * finished edit of the field to an optional AfterTextChangedListener. The field's font, paddings
 * and text size are set once in initInflate. Only afterTextChanged is forwarded. getText exposes
 * the field's current Editable for reading the query at any time.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseRelativeLayout;
import com.dalnovex.siamwedding.util.ContextUtils;

public class HeaderBarSearch extends BaseRelativeLayout {

	private RelativeLayout headerBar;
	private EditText etSearch;
	/**
	 * Stays null until set; while it is null, edits are not reported.
	 */
	private AfterTextChangedListener mTextListener = null;
	
	public HeaderBarSearch(Context context) {
		super(context);
	}
	
	public HeaderBarSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HeaderBarSearch(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	public void setAfterTextChangedListener(AfterTextChangedListener listener){
		this.mTextListener = listener;
	}
	
	@Override
	protected void initInflate() {
		this.mLayoutInflater.inflate(R.layout.view_header_bar_search, this);
		headerBar = (RelativeLayout) this.findViewById(R.id.rlHeaderBarSearch);
		this.setViewSize(headerBar, 720, 100, 1.0);
		ImageView ivSearchSign = (ImageView) this.findViewById(R.id.ivSearchSign);
		
		// The icon gets a left padding of 2.5% of the screen width.
		ivSearchSign.setPadding((int)(mScreenWidth * 0.025), 0, 0, 0);
		this.setViewSize(ivSearchSign, 30, 30, 0.07);
		
		etSearch = (EditText) this.findViewById(R.id.etSearch);
		this.setViewSize(etSearch, 677, 73, 0.94);
		// The font comes from the application object; getFontAvenir is called with 0.
		etSearch.setTypeface(ContextUtils.getApplication(mContext).getFontAvenir(0));
		etSearch.setPaintFlags(etSearch.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		// The paddings are 8% and 5% of the screen width; on a 720 px screen that is 57 px on the
		// left and 36 px on the right.
		etSearch.setPadding((int)(mScreenWidth * 0.08), 0, (int)(mScreenWidth * 0.05), 0);
		etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20 );
		
		etSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (mTextListener != null){
					// The listener gets the field's live Editable after every change, including
					// changes made in code.
					mTextListener.afterTextChangedListener(s);
				}
			}
		});
	}
	
	public Editable getText(){
		// Returns the field's own Editable, so later edits show through the returned object.
		return etSearch.getText();
	}
	
	public interface AfterTextChangedListener{
		public void afterTextChangedListener(Editable text);
	}
}

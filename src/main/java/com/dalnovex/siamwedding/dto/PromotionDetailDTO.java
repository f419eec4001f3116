/*
 * Holds a header and detail text plus a clickable flag that starts false. The title accessors read
 * and write the header field, so getTitle and toString show the same value.
 */
package com.dalnovex.siamwedding.dto;

public class PromotionDetailDTO{
	private String header;
	private String detail;
	private boolean mClickable = false;
		
	public String getTitle() {
		return header;
	}
	
	public void setTitle(String title) {
		this.header = title;
	}
	
	public String getDetail() {
		return detail;
	}
	
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	
	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}
	
	public boolean getClickable() {
		return mClickable;
	}
	
	@Override
	public String toString(){
		return "[ header=" + header + ", detail=" + detail + " ]";
	}
}

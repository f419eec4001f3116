/*
 * Holds one search result: its display text, a clickable flag, an arbitrary attached object, and
 * whether the entry is at section level. Both flags start false.
 */
package com.dalnovex.siamwedding.dto;

public class SearchResultDTO{
	private String result;
	private boolean mClickable = false;
	/**
	 * Typed as Object, so the caller that reads it back must know and cast the real type.
	 */
	private Object valueDAO;
	private boolean isSectionLevel;

	public String getResult() {
		return result;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}
	
	public boolean getClickable() {
		return mClickable;
	}
	
	@Override
	public String toString(){
		// Only the result text is printed; the flags and attached object are left out.
		return "[ result=" + result + " ]";
	}

	public Object getValueDAO() {
		return valueDAO;
	}

	public void setValueDAO(Object obj) {
		this.valueDAO = obj;
	}

	public boolean isSectionLevel() {
		return isSectionLevel;
	}

	public void setSectionLevel(boolean isSectionLevel) {
		this.isSectionLevel = isSectionLevel;
	}
}

/*
 * Holds one gallery page. It carries no JSON or database annotations, so JsonDtoConverter skips it
 * and its fields are set by hand through the setters.
 */
package com.dalnovex.siamwedding.dto;

import android.graphics.drawable.Drawable;

/**
 * One page of GalleryViewPager. A mock image, when set, is shown instead of loading the image
 * path. The URL and molome flag tell what a tap on the banner opens.
 */
public class BannerDTO{
	private String imagePath;
	private String url;
	private boolean isMolome;
	/**
	 * Null unless set, in which case the image path is used.
	 */
	private Drawable mockImage;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isMolome() {
		return isMolome;
	}

	public void setMolome(boolean isMolome) {
		this.isMolome = isMolome;
	}

	public Drawable getMockImage() {
		return mockImage;
	}

	public void setMockImage(Drawable mockImage) {
		this.mockImage = mockImage;
	}

}

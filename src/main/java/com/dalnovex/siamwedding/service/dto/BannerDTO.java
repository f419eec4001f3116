/*
 * Holds the banner list reply: a success flag, the array of BannerItemDTO entries and an image
 * base URL. Each value is filled from the JSON key named in its annotation, and dotted names such
 * as data.banners reach into the nested data object.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONArrayValue;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.io.Serializable;

public class BannerDTO extends DataDTO implements Serializable {
	
	private static final long serialVersionUID = 3922515751539751620L;
	
	@JSONValue(field = "success")
	private boolean success;
	
	@JSONArrayValue(field = "data.banners")
	private BannerItemDTO[] banners;
	
	@JSONValue(field = "data.image_base_url")
	private String imageBaseUrl;

	public boolean isSuccess() {
		return success;
	}

	public BannerItemDTO[] getBanner() {
		return banners;
	}
	
	public String getImageBaseUrl() {
		return imageBaseUrl;
	}

}

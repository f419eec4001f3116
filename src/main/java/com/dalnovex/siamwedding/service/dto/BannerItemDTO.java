/*
 * Describes one banner entry from the banner list reply: its id, image path, link, ordering value
 * and is_molome flag, each read from the key in its annotation.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.io.Serializable;

public class BannerItemDTO extends DataDTO implements Serializable {
	
	/**
	 * This class is Serializable so that a BannerDTO holding these entries can itself be
	 * serialized. Changing this id stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = -1980867473893417249L;
	
	@JSONValue(field = "destination_banner_id")
	private int destinationBannerId;
	
	@JSONValue(field = "image_path")
	private String imagePath;
	
	@JSONValue(field = "url")
	private String url;
	
	@JSONValue(field = "list_order")
	private int listOrder;
	
	@JSONValue(field = "is_molome")
	private boolean isMolome;

	public int getDestinationBannerId() {
		return destinationBannerId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getUrl() {
		return url;
	}

	public int getListOrder() {
		return listOrder;
	}

	public boolean isMolome() {
		return isMolome;
	}

}

/*
 * Holds the reply to HttpService.getMetaData: a success flag, a version number, base URLs for
 * images and the database, a database path and an array of image strings.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONArrayValue;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.io.Serializable;

/**
 * This class declares no serialVersionUID, so Java derives one from the class structure. Adding or
 * changing members changes that id, and earlier serialized copies will then not load.
 */
public class MetaDataDTO extends DataDTO implements Serializable {
	
	@JSONValue(field = "success")
	private boolean success;
	
	/**
	 * Read as an int, the same type getMetaData sends as version.
	 */
	@JSONValue(field = "data.version")
	private int version;
	
	@JSONValue(field = "data.image_base_url")
	private String imageBaseUrl;
	
	@JSONValue(field = "data.db_base_url")
	private String dbBaseUrl;
	
	@JSONValue(field = "data.db_path")
	private String dbPath;
	
	@JSONArrayValue(field = "data.images")
	private String[] images;

	public boolean isSuccess() {
		return success;
	}

	public int getVersion() {
		return version;
	}

	public String getImageBaseUrl() {
		return imageBaseUrl;
	}
	
	public String getDbBaseUrl() {
		return dbBaseUrl;
	}

	public String[] getImages() {
		return images;
	}

	public String getDbPath() {
		return dbPath;
	}

}

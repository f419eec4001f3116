/*
 * JsonDtoConverter fills the two fields from the keys f and s. Only the path has a getter, so the
 * size is kept but not read here.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.io.Serializable;

/**
 * Answer that HttpAsyncTask builds for a binary download: {"f": path of the saved file, "s": size
 * from Content-Length}. Serializable because Settings keeps it.
 */
public class FileDownloadDTO extends DataDTO implements Serializable {
	
	/**
	 * Fixed so that copies already stored still match this class when read back.
	 */
	private static final long serialVersionUID = -4163522079140628151L;
	
	@JSONValue(field = "f")
	private String filepath;
	
	@JSONValue(field = "s")
	private int filesize;

	public String getFilepath() {
		return filepath;
	}

}

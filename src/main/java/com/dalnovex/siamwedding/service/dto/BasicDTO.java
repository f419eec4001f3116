/*
 * JsonDtoConverter fills success and reason from the keys named in their JSONValue annotations. An
 * absent or null success key leaves false, and an absent reason leaves null.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

/**
 * Answer of a service that only reports whether it worked, with the reason when it did not.
 */
public class BasicDTO extends DataDTO {

	@JSONValue(field = "success")
	private boolean success;
	
	@JSONValue(field = "reason")
	private String reason;

	public boolean isSuccess() {
		return success;
	}

	public String getReason() {
		return reason;
	}

}

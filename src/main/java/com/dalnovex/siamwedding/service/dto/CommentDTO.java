/*
 * Holds one page of the comment list reply: a success flag, whether more comments follow
 * (data.has_more) and the CommentItemDTO array from data.comments.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONArrayValue;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

public class CommentDTO extends DataDTO {

	@JSONValue(field = "success")
	private boolean success;
	
	@JSONValue(field = "data.has_more")
	private boolean hasMore;
	
	@JSONArrayValue(field = "data.comments")
	private CommentItemDTO[] comments;

	public boolean isSuccess() {
		return success;
	}
	
	public boolean isHasMore() {
		return hasMore;
	}
	
	public CommentItemDTO[] getComments() {
		return comments;
	}

	
}

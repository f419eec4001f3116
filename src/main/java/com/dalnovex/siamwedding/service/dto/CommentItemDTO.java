/*
 * Represents one comment from the list reply: its ids, title, text, author id, author name and
 * time, each read from the JSON key in its annotation. The setters let code fill or change a
 * comment outside that parsing.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

public class CommentItemDTO extends DataDTO {
	
	@JSONValue(field = "comment_id")
	private int commentId;
	
	/**
	 * destinationId and hotelId sit side by side, matching the two id keys that HttpService sends
	 * to the single comment list endpoint.
	 */
	@JSONValue(field = "destination_id")
	private int destinationId;
	
	@JSONValue(field = "hotel_id")
	private int hotelId;
	
	@JSONValue(field = "title")
	private String title;
	
	@JSONValue(field = "comment")
	private String comment;
	
	@JSONValue(field = "user_id")
	private int userId;
	
	/**
	 * Kept as the raw string from the reply; nothing here parses it into a date.
	 */
	@JSONValue(field = "comment_time")
	private String commentTime;
	
	/**
	 * This field reads the JSON key user, not username, so match the reply by key rather than by
	 * field name.
	 */
	@JSONValue(field = "user")
	private String username;

	public int getCommentId() {
		return commentId;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public int getHotelId() {
		return hotelId;
	}

	public String getTitle() {
		return title;
	}

	public String getComment() {
		return comment;
	}

	public int getUserId() {
		return userId;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
}

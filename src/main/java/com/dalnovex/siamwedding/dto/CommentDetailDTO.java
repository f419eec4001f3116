/*
 * Plain holder with no mapping annotations, so whoever copies a service item fills it field by
 * field. The date is kept as the text it arrives as; nothing here parses or formats it. The ids
 * are 0 until set.
 */
package com.dalnovex.siamwedding.dto;

/**
 * One comment as CommentItem shows it, copied from a CommentItemDTO of the service.
 */
public class CommentDetailDTO{
	private int commentId;
	private int userId;
	private String username;
	private String title;
	private String date;
	private String review;

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getReview() {
		return review;
	}

	public void setReview(String review) {
		this.review = review;
	}

}

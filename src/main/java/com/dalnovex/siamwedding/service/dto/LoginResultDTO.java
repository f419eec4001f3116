/*
 * Holds the login reply: a success flag plus the user's profile and session details, all read from
 * keys under the data object of the JSON.
 */
package com.dalnovex.siamwedding.service.dto;

import com.dalnovex.siamwedding.service.dto.base.DataDTO;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.io.Serializable;

public class LoginResultDTO extends DataDTO implements Serializable {
	
	private static final long serialVersionUID = 1759551751188026637L;

	@JSONValue(field = "success")
	private boolean success;
	
	@JSONValue(field = "data.user_id")
	private int userId;
	
	@JSONValue(field = "data.first_name")
	private String firstName;
	
	@JSONValue(field = "data.last_name")
	private String lastName;
	
	@JSONValue(field = "data.email")
	private String email;
	
	@JSONValue(field = "data.gender")
	private String gender;
	
	@JSONValue(field = "data.birth_date")
	private String birthdate;
	
	/**
	 * HttpService's comment add and delete calls take a sessionToken string and send it as
	 * session_token; this field is where the login reply supplies a value of that name.
	 */
	@JSONValue(field = "data.session_token")
	private String sessionToken;
	
	/**
	 * Kept as the raw reply string; no date parsing happens here.
	 */
	@JSONValue(field = "data.session_create_time")
	private String sessionCreateTime;
	
	/**
	 * Stored as a String, the same type that login sends as facebook_id.
	 */
	@JSONValue(field = "data.facebook_user_id")
	private String facebookUserId;

	public boolean isSuccess() {
		return success;
	}

	public int getUserId() {
		return userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public String getSessionCreateTime() {
		return sessionCreateTime;
	}

	public String getFacebookUserId() {
		return facebookUserId;
	}

	public String getBirthdate() {
		return birthdate;
	}

}

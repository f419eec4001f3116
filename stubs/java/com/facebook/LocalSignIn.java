// STAND-IN for Facebook sign-in (the Facebook login the app's FacebookLoginActivity goes
// through). No network, no Facebook: every sign-in succeeds as one local test user and gives
// that user's Facebook id and a fresh access token. The stand-in API server
// (stubs/server/Server.java, stubs/server/data/users.txt) knows this user's profile.
package com.facebook;

import java.util.UUID;

public final class LocalSignIn {

	/** Facebook user id of the local test user. */
	public static final String TEST_USER_ID = "100000000000001";

	private final String mUserId;
	private final String mAccessToken;

	private LocalSignIn(String userId, String accessToken) {
		mUserId = userId;
		mAccessToken = accessToken;
	}

	/** Signs the local test user in. */
	public static LocalSignIn signIn() {
		return new LocalSignIn(TEST_USER_ID, "local-" + UUID.randomUUID().toString().replace("-", ""));
	}

	public String getUserId() {
		return mUserId;
	}

	public String getAccessToken() {
		return mAccessToken;
	}
}

/*
 * Runs once per screen start. onCreate takes the signed-in user from LocalSignIn and hands its id
 * and token to the HTTP service's login, together with the onLoginFinished callback. Each of the
 * callback's two methods sets a result code and then finishes the screen.
 */
package com.dalnovex.siamwedding.activity;

import android.os.Bundle;
import android.util.Log;

import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.facebook.LocalSignIn;

/**
 * Signs the user in with Facebook, then logs in to the service with the Facebook user id and
 * access token. A successful login result is stored with Settings.setTokenFb; the screen then
 * finishes either way, and the caller rebuilds its comment footer from the stored token.
 * <p>
 * The Facebook sign-in goes through LocalSignIn (stubs/java), which stands in for Facebook.
 * </p>
 */
public class FacebookLoginActivity extends BaseActivity {

	private static String TAG = "FacebookLoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LocalSignIn facebook = LocalSignIn.signIn();
		Common.log(TAG, "Facebook user : " + facebook.getUserId());
		ContextUtils.getHttpService(getApplicationContext()).login(facebook.getUserId(),
				facebook.getAccessToken(), onLoginFinished);
	}

	/**
	 * Built as a field initializer, so it already exists when onCreate passes it to login. It
	 * calls setResult and finish on the enclosing activity.
	 */
	OnServiceFinished<LoginResultDTO> onLoginFinished = new OnServiceFinished<LoginResultDTO>() {

		@Override
		public void onDataReceived(LoginResultDTO aData) {
			if (aData.isSuccess()) {
				ContextUtils.getSettings(getApplicationContext()).setTokenFb(aData);
				// The result is set before finish so that the caller receives it.
				setResult(RESULT_OK);
			} else {
				Log.d(TAG, "Login fail");
				setResult(RESULT_CANCELED);
			}
			finish();
		}

		@Override
		public void onServiceError(ServiceException[] aDetail) {
			// An empty array logs nothing but still cancels the screen.
			for (ServiceException detail : aDetail) {
				Log.d(TAG, "Login Service Error Code : " + detail.getCode());
			}
			setResult(RESULT_CANCELED);
			finish();
		}
	};
}

package com.dalnovex.siamwedding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.activity.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a user does: the manifest's launcher activity, then whatever it opens.
 */
public final class TestApp {

	private TestApp() {
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Launches the launcher activity and returns the intent it starts once its work is done. */
	public static Intent launch() {
		Context tContext = context();
		Intent tLauncher = tContext.getPackageManager().getLaunchIntentForPackage(tContext.getPackageName());
		Activity tSplash = Robolectric.buildActivity(SplashActivity.class, tLauncher).setup().get();
		Intent[] tNext = new Intent[1];
		waitFor(() -> (tNext[0] = shadowOf(tSplash).getNextStartedActivity()) != null);
		return tNext[0];
	}

	/** First start: the splash, then the main screen it opens. */
	public static MainScreenActivity start() {
		return Robolectric.buildActivity(MainScreenActivity.class, launch()).setup().get();
	}

	/** Runs the main looper, letting background work finish, until the condition holds. */
	public static void waitFor(BooleanSupplier aCondition) {
		long tEnd = System.currentTimeMillis() + 30000;
		while (!aCondition.getAsBoolean()) {
			if (System.currentTimeMillis() > tEnd) {
				throw new AssertionError("condition not met in 30 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}

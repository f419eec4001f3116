/*
 * Robolectric test of the game: all four touch points must be held together, after which a random
 * destination result leads on to its detail screen. The two sound resources are first registered
 * with ShadowMediaPlayer so playback can prepare. The game counts real time, so the test waits in
 * wall-clock time while idling the main looper. press, hold and await carry these steps.
 */
package com.dalnovex.siamwedding.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.DestinationDetailActivity;
import com.dalnovex.siamwedding.activity.GameActivity;
import com.dalnovex.siamwedding.activity.GameRandomResultActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.component.TouchAnimationImageView;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The game's hold, its random result and the way on to the destination. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class GameTest {

	// The four touch point ids that press() touches together.
	private static final int[] POINTS = { R.id.ivTouchTopLeft, R.id.ivTouchTopRight, R.id.ivTouchBottomLeft, R.id.ivTouchBottomRight };

	@Test
	public void holdingAllFourPointsOpensARandomDestination() throws Exception {
		for (int tSound : new int[] { R.drawable.mock_electric, R.drawable.mock_explosion }) {
			// Each sound is registered by its android.resource URI with a 500 ms duration and no
			// preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + TestApp.context().getPackageName() + "/" + tSound),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		}
		MainScreenActivity tMain = TestApp.start();
		TestApp.showTab(tMain, MenuBar.TAB_GAME).findViewById(R.id.btStart).findViewById(R.id.ivBtn).performClick();
		Intent tStart = shadowOf(tMain).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), tStart.getComponent().getClassName());
		ActivityController<GameActivity> tController = Robolectric.buildActivity(GameActivity.class, tStart).setup();
		GameActivity tGame = tController.get();
		View tSpark = tGame.findViewById(R.id.ivSpark);
		try {
			// A parent that takes the gesture over cancels it: the point is let go.
			press(tGame, MotionEvent.ACTION_DOWN, R.id.ivTouchTopLeft);
			press(tGame, MotionEvent.ACTION_CANCEL, R.id.ivTouchTopLeft);
			assertFalse(((TouchAnimationImageView) tGame.findViewById(R.id.ivTouchTopLeft)).getTouch());

			// With all four points down, the spark must appear.
			press(tGame, MotionEvent.ACTION_DOWN, POINTS);
			await(() -> tSpark.getVisibility() == View.VISIBLE);
			hold(1000);
			// Releasing one point after 1 s hides the spark. After 1.5 s more the game has neither
			// finished nor started anything.
			press(tGame, MotionEvent.ACTION_UP, R.id.ivTouchBottomRight);
			await(() -> tSpark.getVisibility() != View.VISIBLE);
			hold(1500);
			assertFalse(tGame.isFinishing());
			assertNull(shadowOf(tGame).getNextStartedActivity());

			// Putting the last point back while the other three stay down eventually finishes the
			// game.
			press(tGame, MotionEvent.ACTION_DOWN, R.id.ivTouchBottomRight);
			await(tGame::isFinishing);
		} finally {
			// The game activity is destroyed even when an assertion above fails.
			tController.destroy();
		}
		GameRandomResultActivity tResult = TestApp.next(tGame, GameRandomResultActivity.class);
		String tName = TestApp.text(tResult, R.id.tvResultHeader);
		// The result is random, so each possible name maps to the start of its first section; the
		// shown name must be one of the three.
		Map<String, String> tFirstSections = new HashMap<String, String>();
		tFirstSections.put("Phuket", "Phuket is the largest island of Thailand, on the Andaman Sea.");
		tFirstSections.put("Koh Samui", "Koh Samui lies in the Gulf of Thailand.");
		tFirstSections.put("Krabi", "Krabi is famous for limestone cliffs rising from emerald water.");
		assertTrue(tName, tFirstSections.containsKey(tName));
		assertTrue(TestApp.text(tResult, R.id.tvResultContent).startsWith(tFirstSections.get(tName)));

		// "More detail" opens the destination detail with expand-all set, puts that destination
		// into the data repo and finishes the result screen.
		tResult.findViewById(R.id.btMoreDetail).findViewById(R.id.ivBtn).performClick();
		Intent tMore = shadowOf(tResult).getNextStartedActivity();
		assertEquals(DestinationDetailActivity.class.getName(), tMore.getComponent().getClassName());
		assertTrue(tMore.getBooleanExtra("isExpandAll", false));
		assertEquals(tName, ContextUtils.getDataRepo(tResult).getDestinationValue().getNameEn());
		assertTrue(tResult.isFinishing());
	}

	private static void press(GameActivity aGame, int aAction, int... aPoints) {
		for (int tId : aPoints) {
			// Each touch lands at (1, 1) in the point view's coordinates.
			TestApp.touch(aGame.findViewById(tId), aAction, 1, 1);
		}
	}

	/** Keeps the fingers where they are for a while of real time, the time the game counts. */
	private static void hold(long aMillis) throws InterruptedException {
		// The deadline is in wall-clock time, and await idles the main looper while it waits, so
		// the game's posted work keeps running.
		long tEnd = System.currentTimeMillis() + aMillis;
		await(() -> System.currentTimeMillis() >= tEnd);
	}

	/** Runs the main looper's posted work until the condition holds. */
	private static void await(BooleanSupplier aCondition) throws InterruptedException {
		// Fails after 10 s. Each pass checks the condition, sleeps 10 ms, then runs whatever
		// main-looper work has become due.
		long tEnd = System.currentTimeMillis() + 10000;
		while (!aCondition.getAsBoolean()) {
			assertTrue("condition not met in 10 s", System.currentTimeMillis() < tEnd);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

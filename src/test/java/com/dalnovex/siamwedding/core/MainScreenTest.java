/*
 * Starts the app up to the main screen and checks its five tabs and the analytics hits the app
 * sends. Tab changes go through TestApp.showTab. Hits are read back from the log under the tag the
 * analytics calls write to. One test clears that log so that only the hits of a new start remain.
 * The RealTabHost shadows are installed in place of Robolectric's default TabHost shadow.
 */
package com.dalnovex.siamwedding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.mainscreen.AboutMainScreen;
import com.dalnovex.siamwedding.mainscreen.DestinationMainScreen;
import com.dalnovex.siamwedding.mainscreen.DirectoryMainScreen;
import com.dalnovex.siamwedding.mainscreen.GameMainScreen;
import com.dalnovex.siamwedding.mainscreen.PromotionMainScreen;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Main tabs and tracking, on the main screen the splash opens. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class MainScreenTest {

	// Indexed by tab position, first to fifth, so SCREENS[i] is the view class that tab i shows.
	private static final Class<?>[] SCREENS = { DestinationMainScreen.class, PromotionMainScreen.class,
			AboutMainScreen.class, DirectoryMainScreen.class, GameMainScreen.class };

	@Test
	public void menuBarFifthsShowTheirTabs() {
		MainScreenActivity tMain = TestApp.start();
		TabHost tTabs = (TabHost) tMain.findViewById(R.id.tabHost);
		// The first tab is showing when the main screen opens.
		assertTrue(tTabs.getCurrentView() instanceof DestinationMainScreen);

		// Ends with 0 so the first tab is checked again after it has been left, not only in its
		// opening state.
		for (int tFifth : new int[] { 1, 2, 3, 4, 0 }) {
			TestApp.showTab(tMain, tFifth);
			assertEquals(SCREENS[tFifth], tTabs.getCurrentView().getClass());
			for (int i = 0; i < SCREENS.length; i++) {
				// Exactly one content child is shown, the one whose index matches the tab.
				assertEquals(i == tFifth, tTabs.getTabContentView().getChildAt(i).isShown());
			}
		}
	}

	@Test
	public void screenAndEventHitsReachTracker() {
		MainScreenActivity tMain = TestApp.start();
		// Index 4 is the fifth tab, the game screen, whose button is clicked next.
		TestApp.showTab(tMain, 4);
		tMain.findViewById(R.id.tab5).findViewById(R.id.ivBtn).performClick();

		List<String> tHits = ShadowLog.getLogsForTag("AnalyticsStandIn").stream().map(l -> l.msg)
				.collect(Collectors.toList());
		// Hits come in order: the app start event, the appview sent when the first tab opens, the
		// appview for the game tab, and the button event, which also carries the current screen's
		// fields.
		assertEquals(Arrays.asList("hit UA-00000000-0 {&ea=Start, &ec=App, &sc=start, &t=event}",
				"hit UA-00000000-0 {&cd=MainScreen, &dt=Destination, &t=appview}",
				"hit UA-00000000-0 {&cd=MainScreen, &dt=Game, &t=appview}",
				"hit UA-00000000-0 {&cd=MainScreen, &dt=Game, &ea=ClickButton, &ec=Game, &el=StartGame, &t=event}"), tHits);
	}

	@Test
	public void optOutSavedEarlierHoldsFromTheNextStart() {
		SiamWeddingApplication tApp = (SiamWeddingApplication) TestApp.context();
		// A saved true for trackingPreference is what opts the app out on its next start, as the
		// dropped hits show.
		PreferenceManager.getDefaultSharedPreferences(tApp).edit().putBoolean("trackingPreference", true).commit();
		// The next start is a new process, whose analytics begin opted in.
		GoogleAnalytics.getInstance(tApp).setAppOptOut(false);
		// Clearing the log leaves only the hits from the onCreate call below.
		ShadowLog.clear();
		// A second onCreate plays the next start: it must read the saved preference and set the
		// opt-out before it sends its start event.
		tApp.onCreate();
		SiamWeddingApplication.trackScreen("MainScreen", "Destination");

		List<String> tHits = ShadowLog.getLogsForTag("AnalyticsStandIn").stream().map(l -> l.msg)
				.collect(Collectors.toList());
		// Both hits are still logged but marked dropped, so the opt-out holds from the very first
		// hit of the start.
		assertEquals(Arrays.asList("hit dropped (opted out) UA-00000000-0 {&ea=Start, &ec=App, &sc=start, &t=event}",
				"hit dropped (opted out) UA-00000000-0 {&cd=MainScreen, &dt=Destination, &t=appview}"), tHits);
	}
}

/*
 * launch builds the launcher activity and pumps the main looper through waitFor until that
 * activity starts another; start builds the main screen from that intent. The other helpers act on
 * screens already built: they touch, read rows and texts, drive the image loader, and follow
 * started activities. Everything that waits goes through waitFor, which runs posted and delayed
 * work between checks.
 */
package com.dalnovex.siamwedding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.activity.SplashActivity;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a user does, the manifest's launcher activity then whatever it opens, and
 * does what a user does on its screens: touch, read rows, follow a started screen.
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
		// getLaunchIntentForPackage finds the manifest's launcher entry. The intent is only passed
		// as the starting intent; the class built is always SplashActivity.
		Intent tLauncher = tContext.getPackageManager().getLaunchIntentForPackage(tContext.getPackageName());
		Activity tSplash = Robolectric.buildActivity(SplashActivity.class, tLauncher).setup().get();
		// A one-slot array, because the lambda can capture only effectively final locals yet must
		// hand back the intent.
		Intent[] tNext = new Intent[1];
		// getNextStartedActivity takes the intent off the list it reads, so the loop stores the
		// intent as soon as it appears.
		waitFor(() -> (tNext[0] = shadowOf(tSplash).getNextStartedActivity()) != null);
		return tNext[0];
	}

	/** First start: the splash, then the main screen it opens. */
	public static MainScreenActivity start() {
		return Robolectric.buildActivity(MainScreenActivity.class, launch()).setup().get();
	}

	/** Runs the main looper, letting background work finish, until the condition holds. */
	public static void waitFor(BooleanSupplier aCondition) {
		// The limit is thirty seconds of wall-clock time. Each pass sleeps 20 ms of real time so
		// background threads can progress, then advances the main looper by 100 ms so posted and
		// delayed messages run.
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

	/** The destination row of that id in the app's database, or null. */
	public static DestinationValue destination(int aId) {
		DestinationDAO tDao = new DestinationDAO(context());
		tDao.open();
		DestinationValue[] tRows = tDao.select("destination_id=?", new String[] { "" + aId });
		// The DAO is closed before returning, and only the first matching row is given back.
		tDao.close();
		return tRows.length == 0 ? null : tRows[0];
	}

	/** Touches the menu strip in the tab's fifth of the screen and returns the tab's screen. */
	public static View showTab(Activity aMain, int aTab) {
		// Touches the middle of the tab's slot. With a 720 px width and a TAB_COUNT of 5, tab 2 is
		// touched at 720 * 2.5 / 5 = 360.
		float tX = screenWidth(aMain) * (aTab + 0.5f) / MenuBar.TAB_COUNT;
		// Only ACTION_DOWN is sent, at y = 1; no up event follows.
		touch(aMain.findViewById(R.id.ivMenu), MotionEvent.ACTION_DOWN, tX, 1);
		// Idling runs the tab change before the current view is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TabHost) aMain.findViewById(R.id.tabHost)).getCurrentView();
	}

	/** The screen width the app's views divide their touches by. */
	public static int screenWidth(Activity aActivity) {
		return ContextUtils.getContextData(aActivity).getScreenWidth();
	}

	public static void touch(View aView, int aAction, float aX, float aY) {
		// Down time and event time are both 0, and the point is in the view's own coordinates.
		aView.dispatchTouchEvent(MotionEvent.obtain(0, 0, aAction, aX, aY, 0));
	}

	/** The rows the list's adapter gives between its header and footer views. */
	public static List<View> rows(ListView aList) {
		ListAdapter tAdapter = aList.getAdapter();
		List<View> tRows = new ArrayList<View>();
		// The adapter's count includes headers and footers. With one of each around five rows, the
		// count is 7 and i runs from 1 to 5.
		for (int i = aList.getHeaderViewsCount(); i < tAdapter.getCount() - aList.getFooterViewsCount(); i++) {
			tRows.add(tAdapter.getView(i, null, aList));
		}
		return tRows;
	}

	/** The text of the view aId in each row of the list. */
	public static List<String> texts(ListView aList, int aId) {
		List<String> tTexts = new ArrayList<String>();
		for (View tRow : rows(aList)) {
			tTexts.add(text(tRow, aId));
		}
		return tTexts;
	}

	/** The text of the view aId in each child of the group, as laid out on the screen. */
	public static List<String> childTexts(ViewGroup aGroup, int aId) {
		List<String> tTexts = new ArrayList<String>();
		for (int i = 0; i < aGroup.getChildCount(); i++) {
			tTexts.add(text(aGroup.getChildAt(i), aId));
		}
		return tTexts;
	}

	public static String text(Activity aActivity, int aId) {
		return text(aActivity.getWindow().getDecorView(), aId);
	}

	public static String text(View aParent, int aId) {
		return ((TextView) aParent.findViewById(aId)).getText().toString();
	}

	/** How many pictures a GalleryViewPager pages through. */
	public static int pictures(View aGallery) {
		return ((ViewPager) aGallery.findViewById(R.id.view_pager)).getAdapter().getCount();
	}

	/**
	 * Binds a row to item aFirst and, before its banner aFirstUri has loaded, recycles it for item
	 * aSecond, whose banner is already in memory, as a fast scroll does. Returns the shown bitmap of
	 * aSecond and the row's bitmap once the first banner has loaded too.
	 */
	public static Bitmap[] recycleRow(ListView aList, int aImageId, int aFirst, String aFirstUri, int aSecond) {
		ImageLoader tLoader = ImageLoader.getInstance();
		// Lets earlier loads finish first, so that none of them refills the memory cache after it
		// is cleared.
		settle();
		tLoader.clearMemoryCache();
		// A fresh row for aSecond loads its banner into the cleared cache, and the wait ends once
		// a bitmap is on screen.
		ImageView tWarm = (ImageView) aList.getAdapter().getView(aSecond, null, aList).findViewById(aImageId);
		waitFor(() -> tWarm.getDrawable() instanceof BitmapDrawable);
		View tRow = aList.getAdapter().getView(aFirst, null, aList);
		// Passing tRow as convertView rebinds the same row to aSecond while the load for aFirst is
		// still running.
		aList.getAdapter().getView(aSecond, tRow, aList);
		// The image loader's memory cache keys are the URI followed by _ and the target size, so a
		// prefix match shows that the first banner has loaded.
		waitFor(() -> tLoader.getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(aFirstUri + "_")));
		// Gives that load's display step, which runs through the main looper, time to reach the
		// row before the row is read.
		settle();
		ImageView tShown = (ImageView) tRow.findViewById(aImageId);
		return new Bitmap[] { ((BitmapDrawable) tWarm.getDrawable()).getBitmap(),
				((BitmapDrawable) tShown.getDrawable()).getBitmap() };
	}

	/** Lets loads already begun finish, and their callbacks run. */
	private static void settle() {
		// Waits 300 ms of real time, during which waitFor keeps running the main looper.
		long tEnd = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > tEnd);
	}

	/** Builds the activity the app started last, from the intent it started it with. */
	public static <T extends Activity> T next(Activity aFrom, Class<T> aClass) {
		Intent tIntent = shadowOf(aFrom).getNextStartedActivity();
		// Asserting on the class name means a wrong target fails with both names shown.
		assertEquals(aClass.getName(), tIntent.getComponent().getClassName());
		return Robolectric.buildActivity(aClass, tIntent).setup().get();
	}
}

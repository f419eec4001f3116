package com.dalnovex.siamwedding.tabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What a user does on the screens of these tests: touch, read rows, follow a started screen. */
final class Screens {

	private Screens() {
	}

	/** Touches the menu strip in the tab's fifth of the screen and returns the tab's screen. */
	static View showTab(Activity aMain, int aTab) {
		float tX = screenWidth(aMain) * (aTab + 0.5f) / MenuBar.TAB_COUNT;
		touch(aMain.findViewById(R.id.ivMenu), MotionEvent.ACTION_DOWN, tX, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return ((TabHost) aMain.findViewById(R.id.tabHost)).getCurrentView();
	}

	/** The screen width the app's views divide their touches by. */
	static int screenWidth(Activity aActivity) {
		return ContextUtils.getContextData(aActivity).getScreenWidth();
	}

	static void touch(View aView, int aAction, float aX, float aY) {
		aView.dispatchTouchEvent(MotionEvent.obtain(0, 0, aAction, aX, aY, 0));
	}

	/** The rows the list's adapter gives, its header and footer rows left out. */
	static List<View> rows(ListView aList) {
		ListAdapter tAdapter = aList.getAdapter();
		List<View> tRows = new ArrayList<View>();
		for (int i = aList.getHeaderViewsCount(); i < tAdapter.getCount() - aList.getFooterViewsCount(); i++) {
			tRows.add(tAdapter.getView(i, null, aList));
		}
		return tRows;
	}

	/** The text of the view aId in each row of the list. */
	static List<String> texts(ListView aList, int aId) {
		List<String> tTexts = new ArrayList<String>();
		for (View tRow : rows(aList)) {
			tTexts.add(text(tRow, aId));
		}
		return tTexts;
	}

	/** The text of the view aId in each child of the group, as laid out on the screen. */
	static List<String> childTexts(ViewGroup aGroup, int aId) {
		List<String> tTexts = new ArrayList<String>();
		for (int i = 0; i < aGroup.getChildCount(); i++) {
			tTexts.add(text(aGroup.getChildAt(i), aId));
		}
		return tTexts;
	}

	static String text(Activity aActivity, int aId) {
		return text(aActivity.getWindow().getDecorView(), aId);
	}

	static String text(View aParent, int aId) {
		return ((TextView) aParent.findViewById(aId)).getText().toString();
	}

	/** How many pictures a GalleryViewPager pages through. */
	static int pictures(View aGallery) {
		return ((ViewPager) aGallery.findViewById(R.id.view_pager)).getAdapter().getCount();
	}

	/** Builds the activity the app started last, from the intent it started it with. */
	static <T extends Activity> T next(Activity aFrom, Class<T> aClass) {
		Intent tIntent = shadowOf(aFrom).getNextStartedActivity();
		assertEquals(aClass.getName(), tIntent.getComponent().getClassName());
		return Robolectric.buildActivity(aClass, tIntent).setup().get();
	}
}

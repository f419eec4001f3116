package com.dalnovex.siamwedding.tabs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.HotelDetailActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.activity.SearchActivity;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Search from the header, its groups and order, a hit opened. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class SearchTest {

	@Test
	public void typedTextFindsAllKindsGroupedAndOpensAHit() {
		SearchActivity tSearch = openSearch();
		ListView tList = (ListView) tSearch.findViewById(R.id.lvSearchResult);
		// Chinese text: island, in Chinese names and texts of every kind.
		assertEquals(asList("Destination", "Koh Samui", "Koh Samui - Overview", "Koh Samui - Wedding Venues",
				"Krabi - Overview", "Krabi - Things to Do", "Krabi - Wedding Venues",
				"Phuket", "Phuket - Overview", "Phuket - Things to Do", "Phuket - Wedding Venues",
				"Hotel", "Ao Nang Sunset Resort, Krabi", "Ao Nang Sunset Resort, Krabi - Wedding Package",
				"About Thailand", "Best Time to Visit"), type(tSearch, "岛"));

		TestApp.rows(tList).get(13).findViewById(R.id.ivSearchResultOverlay).performClick();
		HotelDetailActivity tHotel = TestApp.next(tSearch, HotelDetailActivity.class);
		List<String> tExpanded = new ArrayList<String>();
		for (View tRow : TestApp.rows((ListView) tHotel.findViewById(R.id.lvPromotion))) {
			if (((ExpandableListItem) tRow).isExpand()) {
				tExpanded.add(TestApp.text(tRow, R.id.tvTitle));
			}
		}
		assertEquals(asList("Wedding Package"), tExpanded);

		assertEquals(asList(), type(tSearch, ""));

		// A new search while hits are shown: until its hits come, the list knows what its adapter holds.
		type(tSearch, "岛");
		((EditText) tSearch.findViewById(R.id.etSearch)).setText("Krabi");
		assertEquals(tList.getAdapter().getCount(), tList.getCount());
		TestApp.waitFor(() -> tList.getAdapter().getCount() > 0);
		assertEquals("Krabi", TestApp.texts(tList, R.id.tvSearchResult).get(1));
	}

	@Test
	public void groupsOnlyWithHitsSortedIgnoringCase() {
		DestinationValue tIsland = new DestinationValue();
		tIsland.setDestinationId(4);
		tIsland.setListOrder(4);
		tIsland.setNameEn("koh Phangan");
		DestinationDAO tDao = new DestinationDAO(TestApp.context());
		SearchActivity tSearch = openSearch();
		tDao.open();
		tDao.insert(tIsland);
		tDao.close();
		// Found whatever the case, sorted ignoring case: "koh Phangan" before "Koh Samui".
		assertEquals(asList("Destination", "koh Phangan", "Koh Samui", "Koh Samui - Overview",
				"About Thailand", "Best Time to Visit"), type(tSearch, "koh"));
		List<View> tRows = TestApp.rows((ListView) tSearch.findViewById(R.id.lvSearchResult));
		assertFalse(tRows.get(0).findViewById(R.id.ivSearchResultOverlay).hasOnClickListeners());
		assertTrue(tRows.get(1).findViewById(R.id.ivSearchResultOverlay).hasOnClickListeners());

		tRows.get(2).findViewById(R.id.ivSearchResultOverlay).performClick();
		Intent tName = shadowOf(tSearch).getNextStartedActivity();
		tRows.get(3).findViewById(R.id.ivSearchResultOverlay).performClick();
		Intent tSection = shadowOf(tSearch).getNextStartedActivity();
		assertTrue(tName.getBooleanExtra("isExpandAll", false));
		assertFalse(tSection.getBooleanExtra("isExpandAll", true));
	}

	/** The header's search button on the first tab, as a user opens search. */
	private static SearchActivity openSearch() {
		MainScreenActivity tMain = TestApp.start();
		tMain.findViewById(R.id.tab1).findViewById(R.id.ivLeftBtn).performClick();
		return TestApp.next(tMain, SearchActivity.class);
	}

	/** Types the text into the search box and returns the list once the search is done. */
	private static List<String> type(SearchActivity aSearch, String aText) {
		ListView tList = (ListView) aSearch.findViewById(R.id.lvSearchResult);
		((EditText) aSearch.findViewById(R.id.etSearch)).setText(aText);
		TestApp.waitFor(() -> aText.isEmpty() || tList.getAdapter().getCount() > 0);
		return TestApp.texts(tList, R.id.tvSearchResult);
	}
}

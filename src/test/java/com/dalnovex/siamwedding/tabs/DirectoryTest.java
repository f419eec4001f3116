/*
 * Robolectric test of the Directory tab with a real tab host. It checks the tiles' order, taps the
 * second tile to open its category in DirectoryActivity, and reads the entries from their rows.
 * The second entry's detail text must contain exactly four link spans, for two phones, an email
 * and a site.
 */
package com.dalnovex.siamwedding.tabs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.DirectoryActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.component.DirectoryImageView;
import com.dalnovex.siamwedding.component.MenuBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The Directory tab's tiles and a category's entries. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class DirectoryTest {

	@Test
	public void tilesByOrderOpenLinkedEntries() {
		MainScreenActivity tMain = TestApp.start();
		ViewGroup tTiles = (ViewGroup) TestApp.showTab(tMain, MenuBar.TAB_DIRECTORY).findViewById(R.id.llDirectoryList);
		List<String> tTitles = new ArrayList<String>();
		for (int i = 0; i < tTiles.getChildCount(); i++) {
			tTitles.add(((DirectoryImageView) tTiles.getChildAt(i)).getTitle());
		}
		assertEquals(asList("Tourist Assistance", "Wedding Planners", "Hospitals"), tTitles);

		// Tile 1 is "Wedding Planners", and the opened screen must show that title.
		tTiles.getChildAt(1).findViewById(R.id.ivImage).performClick();
		DirectoryActivity tDirectory = TestApp.next(tMain, DirectoryActivity.class);
		assertEquals("Wedding Planners", TestApp.text(tDirectory, R.id.tvTitle));
		ListView tList = (ListView) tDirectory.findViewById(R.id.lvDirectory);
		assertEquals(asList("Samui Love Story", "Andaman Dream Weddings", "Krabi Island Weddings"),
				TestApp.texts(tList, R.id.tvDirectoryHeader));
		// Row 1 is the second entry; its detail text is checked for links.
		TextView tDetail = (TextView) TestApp.rows(tList).get(1).findViewById(R.id.tvDirectoryDetail);
		List<String> tLinks = new ArrayList<String>();
		for (URLSpan tSpan : ((Spanned) tDetail.getText()).getSpans(0, tDetail.length(), URLSpan.class)) {
			tLinks.add(tSpan.getURL());
		}
		// The count must be exactly four, and the failure message lists the links found.
		// containsAll leaves their order free.
		assertEquals(tLinks.toString(), 4, tLinks.size());
		assertEquals(true, tLinks.containsAll(asList("tel:+6676521111", "tel:+66812345678",
				"mailto:hello@andamandream.example", "http://www.andamandream.example")));
	}
}

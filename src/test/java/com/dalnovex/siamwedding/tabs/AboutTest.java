/*
 * Robolectric tests of the About tab with a real tab host. The first test checks the version, the
 * credit link, the gallery and the category buttons, then follows one category to its article rows
 * and one article to its content. The second test walks all three categories to show that each
 * category's button colour carries into the square buttons of its rows. TestApp.next builds the
 * activity started by the previous screen.
 */
package com.dalnovex.siamwedding.tabs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.AboutActivity;
import com.dalnovex.siamwedding.activity.AboutDetailActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.component.Button;
import com.dalnovex.siamwedding.component.ButtonSquare;
import com.dalnovex.siamwedding.component.MenuBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The About tab, a category's articles and an article. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class AboutTest {

	@Test
	public void aboutTabCategoryArticle() {
		MainScreenActivity tMain = TestApp.start();
		View tTab = TestApp.showTab(tMain, MenuBar.TAB_ABOUT);
		// Version text is "v", the version name, and the build number in parentheses.
		assertEquals("v1.0 (17)", TestApp.text(tTab, R.id.tvVersion));
		// Reads the URLSpans in the first 100 characters of the credit text; the first one must be
		// the tourism site link.
		URLSpan[] tLinks = ((Spanned) ((TextView) tTab.findViewById(R.id.tvCredit)).getText()).getSpans(0, 100, URLSpan.class);
		assertEquals("http://www.tourismthailand.org", tLinks[0].getURL());
		assertEquals(3, TestApp.pictures(tTab.findViewById(R.id.galleryViewPager)));
		ViewGroup tCategories = (ViewGroup) tTab.findViewById(R.id.llAboutList);
		assertEquals(asList("Thai Wedding Customs", "Culture and Etiquette", "Travel Tips"), TestApp.childTexts(tCategories, R.id.tvBtn));

		tCategories.getChildAt(0).findViewById(R.id.ivBtn).performClick();
		AboutActivity tCategory = TestApp.next(tMain, AboutActivity.class);
		ViewGroup tRows = (ViewGroup) tCategory.findViewById(R.id.llAboutList);
		// Three articles fill two rows of two: row 0 holds both squares and row 1 only the left
		// one, with its right square GONE.
		assertEquals(2, tRows.getChildCount());
		assertEquals("The Khan Maak Procession", TestApp.text(tRows.getChildAt(0), R.id.tvLeftSqBtn));
		assertEquals("Rod Nam Sang", TestApp.text(tRows.getChildAt(0), R.id.tvRightSqBtn));
		assertEquals("Monk Blessing", TestApp.text(tRows.getChildAt(1), R.id.tvLeftSqBtn));
		assertEquals(View.GONE, tRows.getChildAt(1).findViewById(R.id.ivRightSqBtn).getVisibility());
		assertEquals(2, TestApp.pictures(tCategory.findViewById(R.id.galleryViewPager)));

		// The right square of row 0 is the second article, which opens its own detail screen with
		// a two-picture gallery.
		tRows.getChildAt(0).findViewById(R.id.ivRightSqBtn).performClick();
		AboutDetailActivity tArticle = TestApp.next(tCategory, AboutDetailActivity.class);
		assertEquals("Rod Nam Sang", TestApp.text(tArticle, R.id.tvAboutTitle));
		assertEquals(2, TestApp.pictures(tArticle.findViewById(R.id.galleryViewPager)));
		String tContent = TestApp.text(tArticle, R.id.tvContent);
		assertTrue(tContent, tContent.startsWith("In the Rod Nam Sang ceremony the couple sit side by side"));
		assertTrue(tContent, tContent.contains("Each guest offers a wish"));
	}

	@Test
	public void categoryButtonsCycleColoursIntoTheirArticles() {
		MainScreenActivity tMain = TestApp.start();
		ViewGroup tCategories = (ViewGroup) TestApp.showTab(tMain, MenuBar.TAB_ABOUT).findViewById(R.id.llAboutList);
		// Category colours cycle yellow, pink, blue in list order, and each category's rows use
		// its colour on both squares.
		int[] tColours = { Button.BUTTON_MODE_YELLOW, Button.BUTTON_MODE_PINK, Button.BUTTON_MODE_BLUE };
		for (int i = 0; i < tColours.length; i++) {
			Button tButton = (Button) tCategories.getChildAt(i);
			assertEquals(tColours[i], tButton.getBtnMode());
			tButton.findViewById(R.id.ivBtn).performClick();
			AboutActivity tCategory = TestApp.next(tMain, AboutActivity.class);
			ButtonSquare tRow = (ButtonSquare) ((ViewGroup) tCategory.findViewById(R.id.llAboutList)).getChildAt(0);
			assertEquals(tColours[i], tRow.getLeftBtnMode());
			assertEquals(tColours[i], tRow.getRightBtnMode());
		}
	}
}

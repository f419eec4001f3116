package com.dalnovex.siamwedding.tabs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.activity.PromotionDetailActivity;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.database.PromotionDAO;
import com.dalnovex.siamwedding.database.value.PromotionValue;
import com.dalnovex.siamwedding.dto.PromotionDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The Promotion tab's two lists and the promotion detail. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class PromotionTest {

	@Test
	public void weddingListThenHoneymoonListOpenDetail() {
		MainScreenActivity tMain = TestApp.start();
		View tTab = TestApp.showTab(tMain, MenuBar.TAB_PROMOTION);
		ListView tWedding = (ListView) tTab.findViewById(R.id.weddingList);
		ListView tHoneymoon = (ListView) tTab.findViewById(R.id.honeymoonList);
		assertEquals(View.VISIBLE, tWedding.getVisibility());
		assertEquals(asList("Thai Traditional Wedding, Koh Samui", "Sunset Beach Wedding, Phuket", "Island Elopement, Krabi"),
				TestApp.texts(tWedding, R.id.tvPromotionTitle));
		assertEquals(asList("3,200 USD", "2,500 USD", "Hot Deal"), TestApp.texts(tWedding, R.id.tvPrice));

		View tBar = tTab.findViewById(R.id.rlPromotionMenuBar);
		TestApp.touch(tBar, MotionEvent.ACTION_DOWN, TestApp.screenWidth(tMain) * 0.75f, 1);
		assertEquals(View.GONE, tWedding.getVisibility());
		assertEquals(View.VISIBLE, tHoneymoon.getVisibility());
		assertEquals(asList("Island Hopping Honeymoon", "Honeymoon Pool Villa, 3 Nights"),
				TestApp.texts(tHoneymoon, R.id.tvPromotionTitle));
		assertEquals(asList("650 USD", "890 USD"), TestApp.texts(tHoneymoon, R.id.tvPrice));

		TestApp.rows(tHoneymoon).get(1).findViewById(R.id.ivOverlay).performClick();
		PromotionDetailActivity tDetail = TestApp.next(tMain, PromotionDetailActivity.class);
		ListView tSections = (ListView) tDetail.findViewById(R.id.lvPromotion);
		assertEquals("Honeymoon Pool Villa, 3 Nights", TestApp.text(tDetail, R.id.tvTitleHeader));
		assertEquals(2, TestApp.pictures(tDetail.findViewById(R.id.ivPromotion)));
		assertEquals(asList("Highlights", "Package Includes"), TestApp.texts(tSections, R.id.tvTitle));
		assertEquals("Wake up to the sea and your own private pool.", TestApp.texts(tSections, R.id.tvDetail).get(0));
	}

	@Test
	public void typeSplitsTheListsAndEachHalfOfTheBarShowsOne() {
		MainScreenActivity tMain = TestApp.start();
		View tTab = TestApp.showTab(tMain, MenuBar.TAB_PROMOTION);
		ListView tWedding = (ListView) tTab.findViewById(R.id.weddingList);
		PromotionDAO tDao = new PromotionDAO(tMain);
		tDao.open();
		Map<Integer, String> tTypes = new HashMap<Integer, String>();
		for (PromotionValue tValue : tDao.selectAll()) {
			tTypes.put(tValue.getPromotionId(), tValue.getType());
		}
		tDao.close();
		assertEquals(asList("wedding", "wedding", "wedding"), types(tWedding, tTypes));
		assertEquals(asList("promotion", "promotion"), types((ListView) tTab.findViewById(R.id.honeymoonList), tTypes));

		View tBar = tTab.findViewById(R.id.rlPromotionMenuBar);
		int tMiddle = TestApp.screenWidth(tMain) / 2;
		TestApp.touch(tBar, MotionEvent.ACTION_DOWN, tMiddle + 1, 1);
		assertEquals(View.GONE, tWedding.getVisibility());
		TestApp.touch(tBar, MotionEvent.ACTION_DOWN, tMiddle - 1, 1);
		assertEquals(View.VISIBLE, tWedding.getVisibility());
		TestApp.touch(tBar, MotionEvent.ACTION_UP, tMiddle + 1, 1);
		assertEquals(View.VISIBLE, tWedding.getVisibility());
	}

	@Test
	public void recycledRowKeepsTheBannerOfItsNewPromotion() {
		MainScreenActivity tMain = TestApp.start();
		ListView tHoneymoon = (ListView) TestApp.showTab(tMain, MenuBar.TAB_PROMOTION).findViewById(R.id.honeymoonList);
		String tFirst = "http://localhost/" + ((PromotionDTO) tHoneymoon.getItemAtPosition(0)).getBannerImage();
		Bitmap[] tBanners = TestApp.recycleRow(tHoneymoon, R.id.ivSinglePromotion, 0, tFirst, 1);
		assertSame(tBanners[0], tBanners[1]);
	}

	/** The database type of each promotion a list shows. */
	private static List<String> types(ListView aList, Map<Integer, String> aTypes) {
		List<String> tTypes = new ArrayList<String>();
		for (int i = 0; i < aList.getCount(); i++) {
			tTypes.add(aTypes.get(((PromotionDTO) aList.getItemAtPosition(i)).getPromotionId()));
		}
		return tTypes;
	}
}

package com.dalnovex.siamwedding.tabs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.RealTabHost;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.DirectoryActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.component.MenuBar;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The header's language button. */
@RunWith(AppTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class LanguageTest {

	@Test
	public void languageButtonRelabelsThisTabAndTheNextShown() {
		MainScreenActivity tMain = TestApp.start();
		View tPromotion = TestApp.showTab(tMain, MenuBar.TAB_PROMOTION);
		ListView tWedding = (ListView) tPromotion.findViewById(R.id.weddingList);
		assertEquals("Thai Traditional Wedding, Koh Samui", TestApp.text(tWedding.getChildAt(0), R.id.tvPromotionTitle));
		View tAbout = TestApp.showTab(tMain, MenuBar.TAB_ABOUT);
		tAbout.findViewById(R.id.ivRightBtn).performClick();
		assertEquals("zh", ContextUtils.getSettings(tMain).getLanguage());
		assertEquals(HeaderBar.HEADER_MODE_ZH, ((HeaderBar) tAbout.findViewById(R.id.headerBar)).getRightBtnMode());
		ViewGroup tCategories = (ViewGroup) tAbout.findViewById(R.id.llAboutList);
		assertEquals(asList("泰国婚俗", "文化与礼仪", "旅行贴士"), TestApp.childTexts(tCategories, R.id.tvBtn));

		TestApp.showTab(tMain, MenuBar.TAB_PROMOTION);
		assertEquals(HeaderBar.HEADER_MODE_ZH, ((HeaderBar) tPromotion.findViewById(R.id.headerBar)).getRightBtnMode());
		assertEquals("苏梅岛泰式传统婚礼", TestApp.text(tWedding.getChildAt(0), R.id.tvPromotionTitle));
	}

	@Test
	public void cycleTakesInThaiOnlyWhenActive() {
		MainScreenActivity tMain = TestApp.start();
		View tDirectory = TestApp.showTab(tMain, MenuBar.TAB_DIRECTORY);
		HeaderBar tHeader = (HeaderBar) tDirectory.findViewById(R.id.headerBar);
		assertEquals(asList("zh"), cycle(tHeader, 1));
		assertEquals("名录", TestApp.text(tDirectory, R.id.tvTitle));
		assertFirstTileOpens(tMain, tDirectory, "游客援助");
		View tPromotion = TestApp.showTab(tMain, MenuBar.TAB_PROMOTION);
		assertEquals("婚礼", TestApp.text(tPromotion, R.id.tvWedding));

		assertEquals(asList("th"), cycle((HeaderBar) tPromotion.findViewById(R.id.headerBar), 1));
		assertEquals("โปรโมชั่น", TestApp.text(tPromotion, R.id.tvTitle));
		assertEquals("งานแต่งงาน", TestApp.text(tPromotion, R.id.tvWedding));
		TestApp.showTab(tMain, MenuBar.TAB_DIRECTORY);
		assertFirstTileOpens(tMain, tDirectory, "ช่วยเหลือนักท่องเที่ยว");
		assertEquals(asList("en"), cycle(tHeader, 1));
		assertEquals(HeaderBar.HEADER_MODE_EN, tHeader.getRightBtnMode());

		ContextUtils.getApplication(tMain).setSupportTH(false);
		assertEquals(asList("zh", "en"), cycle(tHeader, 2));
		assertEquals(HeaderBar.HEADER_MODE_EN, tHeader.getRightBtnMode());
	}

	/** The first Directory tile opens DirectoryActivity under aTitle. */
	private static void assertFirstTileOpens(MainScreenActivity aMain, View aDirectory, String aTitle) {
		((ViewGroup) aDirectory.findViewById(R.id.llDirectoryList)).getChildAt(0).findViewById(R.id.ivImage).performClick();
		assertEquals(aTitle, TestApp.text(TestApp.next(aMain, DirectoryActivity.class), R.id.tvTitle));
	}

	/** Taps the language button; returns the language saved after each tap, checking the icon follows. */
	private static List<String> cycle(HeaderBar aHeader, int aTaps) {
		List<String> tSaved = new ArrayList<String>();
		for (int i = 0; i < aTaps; i++) {
			aHeader.findViewById(R.id.ivRightBtn).performClick();
			String tLang = ContextUtils.getSettings(aHeader.getContext()).getLanguage();
			assertEquals(HeaderBar.getModeByLang(tLang), aHeader.getRightBtnMode());
			tSaved.add(tLang);
		}
		return tSaved;
	}
}

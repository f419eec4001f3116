/*
 * Robolectric tests that drive the main screen's Destination tab, the destination and hotel detail
 * screens, and the share action through their real views, then check the data the test app
 * provides. Each test starts the app through TestApp and opens detail screens through Screens,
 * which puts the subject into the data repo before building the activity. Banners arrive
 * asynchronously, so checks on them first wait until the gallery pager holds the expected number
 * of pages. A tap's effect is read back as the next intent started on the shadow activity. The
 * private helpers at the end share no state and work only on the activity or view passed in.
 */
package com.dalnovex.siamwedding.detail;

import static com.dalnovex.siamwedding.TestApp.destination;
import static com.dalnovex.siamwedding.detail.Screens.hotel;
import static com.dalnovex.siamwedding.detail.Screens.openDestination;
import static com.dalnovex.siamwedding.detail.Screens.openHotel;
import static com.dalnovex.siamwedding.TestApp.rows;
import static com.dalnovex.siamwedding.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.DestinationDetailActivity;
import com.dalnovex.siamwedding.activity.HotelDetailActivity;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.component.DestinationDetailBar;
import com.dalnovex.siamwedding.component.ExpandableListItem;
import com.dalnovex.siamwedding.component.SingleImageView;
import com.dalnovex.siamwedding.component.TransportButton;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.dto.DestinationDetailDTO;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Destinations, destination detail, hotel detail, sharing, and the rules they rest on. */
@RunWith(AppTestRunner.class)
public class DestinationScreensTest {

	// ----- Destinations -----

	@Test
	public void destinationTabListsDestinationsAndServerBanners() throws Exception {
		// Position 0 of the destination list is the banner gallery (see gallery()), so destination
		// names are read from position 1 onward.
		MainScreenActivity tMain = TestApp.start();
		ListView tList = tMain.findViewById(R.id.lvDestination);
		List<String> tNames = new ArrayList<String>();
		for (int i = 1; i < tList.getAdapter().getCount(); i++) {
			tNames.add(((DestinationValue) tList.getAdapter().getItem(i)).getNameEn());
		}
		assertEquals(Arrays.asList("Phuket", "Krabi", "Koh Samui"), tNames);

		// The wait ends only at exactly two pages, so passing here shows the server's two banners
		// are what the gallery shows.
		List<BannerDTO> tBanners = banners(tMain, 2);
		assertEquals("http://service.example/files/img/banner_00010.png", tBanners.get(0).getImagePath());
		assertEquals("http://service.example/files/img/banner_00011.png", tBanners.get(1).getImagePath());
		// The pager's DTO holds a full URL while Settings keeps only the file name, so the cached
		// form differs from the displayed form.
		assertEquals("banner_00011.png", ContextUtils.getSettings(tMain).getBanner().getBanner()[1].getImagePath());

		((SingleImageView) tList.getAdapter().getView(2, null, tList)).getImageView().performClick();
		Intent tDetail = shadowOf(tMain).getNextStartedActivity();
		assertEquals(DestinationDetailActivity.class.getName(), tDetail.getComponent().getClassName());
		assertTrue(tDetail.getBooleanExtra("isExpandAll", false));
		assertEquals("Krabi", ContextUtils.getDataRepo(tMain).getDestinationValue().getNameEn());

		// The first banner starts a view intent whose data string is the banner's link.
		assertEquals("http://www.travel-info.example/home", tapBanner(tMain, 0).getDataString());
	}

	@Test
	public void molomeBannerOpensTheAppWhenInstalledElseItsStorePage() {
		// Each step makes one more intent resolvable, and each tap returns the preferred target
		// among those available. With only the web store link resolvable, the web link is used.
		// Once a market handler exists, the market link wins. Once the package is installed and
		// its own scheme resolves, the app link wins.
		MainScreenActivity tMain = TestApp.start();
		banners(tMain, 2);
		// With checkActivities on, the shadow refuses to start an intent that no registered
		// activity resolves. This is why each target is registered before it is tapped.
		shadowOf(tMain.getApplication()).checkActivities(true);
		Intent tWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dalnovex.molome"));
		shadowOf(tMain.getPackageManager()).addResolveInfoForIntent(tWeb, app("com.example.browser"));
		assertEquals(tWeb.getData(), tapBanner(tMain, 1).getData());

		Intent tMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalnovex.molome"));
		shadowOf(tMain.getPackageManager()).addResolveInfoForIntent(tMarket, app("com.example.store"));
		assertEquals(tMarket.getData(), tapBanner(tMain, 1).getData());

		PackageInfo tMolome = new PackageInfo();
		tMolome.packageName = "com.dalnovex.molome";
		shadowOf(tMain.getPackageManager()).installPackage(tMolome);
		shadowOf(tMain.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("molome://store/45")), app("com.dalnovex.molome"));
		assertEquals("molome://store/45", tapBanner(tMain, 1).getDataString());
	}

	/** Without an answer from the server: the banners cached in Settings, else three bundled pictures. */
	@Test
	public void bannersFallBackToTheCachedListThenToMockPictures() {
		// The same main intent builds both fresh activities below, so only the cached Settings
		// state differs between them.
		Intent tMainIntent = TestApp.launch();
		// From here on no request gets an answer: each ends in onServiceError, as when the server is unreachable.
		ShadowPausedAsyncTask.overrideExecutor(aTask -> ((Future<?>) aTask).cancel(false));
		// Five banners come from the Settings cache. Entry 3 is a molome banner that keeps its
		// app-scheme URL.
		List<BannerDTO> tCached = banners(Robolectric.buildActivity(MainScreenActivity.class, tMainIntent).setup().get(), 5);
		assertEquals("http://banner-host.example/resources/banners/banner_00005.jpg", tCached.get(0).getImagePath());
		assertEquals("molome://store/45", tCached.get(3).getUrl());
		assertTrue(tCached.get(3).isMolome());

		// With the cached list cleared, the last fallback applies: three pages, each carrying a
		// bundled mock image.
		ContextUtils.getSettings(TestApp.context()).setBanner(null);
		for (BannerDTO tMock : banners(Robolectric.buildActivity(MainScreenActivity.class, tMainIntent).setup().get(), 3)) {
			assertNotNull(tMock.getMockImage());
		}
	}

	// ----- Destination detail -----

	@Test
	public void destinationDetailShowsSectionsHowToGoAndHotels() {
		TestApp.launch();
		DestinationDetailActivity tDetail = openDestination(destination(1), true);
		ViewPager tPager = tDetail.findViewById(R.id.pager);
		DestinationDetailBar tBar = tDetail.findViewById(R.id.destinationDetailBar);
		// Moving the pager moves the bar's tab. The touch below checks the other direction: a tap
		// at five sixths of the bar's width selects tab 2, and the pager follows.
		tPager.setCurrentItem(1);
		assertEquals(1, tBar.getCurrentTab());
		View tMenu = tBar.findViewById(R.id.rlMenuBar);
		touch(tMenu, tMenu.getWidth() * 5 / 6f);
		assertEquals(2, tPager.getCurrentItem());
		assertEquals(2, tBar.getCurrentTab());

		// Items 1 to 4 of the section list are DestinationDetailDTOs, so the image URLs are read
		// from those positions.
		ListView tSections = tDetail.findViewById(R.id.lvDetail);
		assertEquals(Arrays.asList("Overview", "Beaches", "Wedding Venues", "Things to Do"), titles(tSections));
		// All four sections are open because the screen was opened with expand-all set to true.
		assertEquals(Arrays.asList(true, true, true, true), expanded(tSections));
		List<String> tImages = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			tImages.add(((DestinationDetailDTO) tSections.getAdapter().getItem(i)).getImageUrl());
		}
		assertEquals(Arrays.asList("http://localhost/sec_overview.jpg", "http://localhost/sec_beach.jpg",
				"http://localhost/sec_wedding.jpg", "http://localhost/sec_activity.jpg"), tImages);

		// The transport buttons come in a fixed order: car, bus, boat, air.
		ViewGroup tTransport = tDetail.findViewById(R.id.llTransportBar);
		List<Integer> tModes = new ArrayList<Integer>();
		for (int i = 0; i < tTransport.getChildCount(); i++) {
			tModes.add(((TransportButton) tTransport.getChildAt(i)).getMode());
		}
		assertEquals(Arrays.asList(TransportButton.MODE_CAR, TransportButton.MODE_BUS, TransportButton.MODE_BOAT, TransportButton.MODE_AIR), tModes);
		View tHowToGo = tDetail.findViewById(R.id.vListItem);
		assertEquals("By Car", text(tHowToGo, R.id.tvTitle));
		// Touching child 2, the boat button, rewrites the single how-to-go item. Its title changes
		// from "By Car" to "By Boat" and its detail to the boat text.
		touch(tTransport.getChildAt(2), 1);
		assertEquals("By Boat", text(tHowToGo, R.id.tvTitle));
		assertEquals("Ferries connect Phuket with Phi Phi and Krabi every day, about 2 hours.", text(tHowToGo, R.id.tvDetail));

		// Each hotel row is a fresh getView without a convert view, so no row is reused here.
		List<View> tHotels = hotelRows(tDetail);
		assertEquals("Patong Palm Hotel", text(tHotels.get(0), R.id.tvPromotionTitle));
		assertEquals("Andaman Cliff Resort", text(tHotels.get(1), R.id.tvPromotionTitle));
		assertEquals("Nai Harn Garden Villas", text(tHotels.get(2), R.id.tvPromotionTitle));
		assertEquals("150 USD", text(tHotels.get(0), R.id.tvPrice));
		// Tapping the second hotel's overlay starts the hotel detail with expand-all set and puts
		// that hotel into the data repo.
		tHotels.get(1).findViewById(R.id.ivOverlay).performClick();
		Intent tHotel = shadowOf(tDetail).getNextStartedActivity();
		assertEquals(HotelDetailActivity.class.getName(), tHotel.getComponent().getClassName());
		assertTrue(tHotel.getBooleanExtra("isExpandAll", false));
		assertEquals("Andaman Cliff Resort", ContextUtils.getDataRepo(tDetail).getHotelValue().getNameEn());
	}

	@Test
	public void hotelPriceShowsUsdOrTheHotDealText() {
		TestApp.launch();
		// The price cell shows either the amount followed by " USD" or the text "Hot Deal"; the
		// second hotel of destination 2 shows the latter.
		List<View> tHotels = hotelRows(openDestination(destination(2), true));
		assertEquals("Chaweng Bay Resort", text(tHotels.get(0), R.id.tvPromotionTitle));
		assertEquals("280 USD", text(tHotels.get(0), R.id.tvPrice));
		assertEquals("Bophut Hideaway", text(tHotels.get(1), R.id.tvPromotionTitle));
		assertEquals("Hot Deal", text(tHotels.get(1), R.id.tvPrice));
	}

	@Test
	public void recycledHotelRowKeepsTheBannerOfItsNewHotel() {
		TestApp.launch();
		ListView tHotels = openDestination(destination(1), true).findViewById(R.id.weddingList);
		// The banner URL is built as the local host prefix plus the hotel's banner image name.
		String tFirst = "http://localhost/" + ((HotelValue) tHotels.getItemAtPosition(0)).getBannerImage();
		Bitmap[] tBanners = TestApp.recycleRow(tHotels, R.id.ivSinglePromotion, 0, tFirst, 1);
		// TestApp.recycleRow returns two bitmaps taken from ivSinglePromotion, and the test
		// requires them to be the same object.
		assertSame(tBanners[0], tBanners[1]);
	}

	// ----- Hotel detail -----

	@Test
	public void hotelDetailShowsGalleryNameSectionsAndContactLast() {
		TestApp.launch();
		// Reads hotel id 1 from the database and opens its detail with everything expanded.
		HotelDetailActivity tDetail = openHotel(hotel(1), true);
		ListView tList = tDetail.findViewById(R.id.lvPromotion);
		// Adapter position 0 is the header, which holds the three-page gallery, the hotel name and
		// the start of its description.
		View tHeader = tList.getAdapter().getView(0, null, tList);
		assertEquals(3, ((ViewPager) tHeader.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertEquals("Andaman Cliff Resort", text(tHeader, R.id.tvTitleHeader));
		assertTrue(text(tHeader, R.id.tvDetailHeader).startsWith("A clifftop resort above Kata Beach"));

		// CONTACT, in capitals, is always the last section. Its detail joins address, phone, email
		// and site, separated by newlines.
		assertEquals(Arrays.asList("Rooms", "Wedding Package", "Facilities", "CONTACT"), titles(tList));
		assertEquals(Arrays.asList(true, true, true, true), expanded(tList));
		assertEquals("12 Kata Road, Karon, Mueang Phuket, Phuket 83100\nTel: +66 76 330 101\nEmail: info@andamancliff.example\nhttp://www.andamancliff.example",
				text(rows(tList).get(3), R.id.tvDetail));
	}

	/** A section hit from search opens with only that section expanded; a tap still toggles a row. */
	@Test
	public void sectionHitExpandsOnlyItsSection() {
		TestApp.launch();
		DestinationValue tPhuket = destination(1);
		// With a section id set and expand-all false, only one row opens. For this destination
		// that is row 1; the hotel's section id 1 below likewise opens only row 1.
		tPhuket.setDestinationSectionId(4);
		ListView tSections = openDestination(tPhuket, false).findViewById(R.id.lvDetail);
		assertEquals(Arrays.asList(false, true, false, false), expanded(tSections));

		HotelValue tHotel = hotel(1);
		tHotel.setHotelSectionId(1);
		ListView tHotelSections = openHotel(tHotel, false).findViewById(R.id.lvPromotion);
		assertEquals(Arrays.asList(false, true, false, false), expanded(tHotelSections));
		ExpandableListItem tContact = (ExpandableListItem) rows(tHotelSections).get(3);
		// The contact row starts collapsed. Tapping its overlay still expands it and makes
		// llDetail visible, so toggling works when the screen did not open fully expanded.
		tContact.findViewById(R.id.ivOverlay).performClick();
		assertTrue(tContact.isExpand());
		assertEquals(View.VISIBLE, tContact.findViewById(R.id.llDetail).getVisibility());
	}

	// ----- Share -----

	@Test
	public void shareOpensChooserWithOneTextIntentPerApp() {
		TestApp.launch();
		// Two apps are registered for plain-text sends, so the chooser should offer exactly two
		// targets.
		Intent tSend = new Intent(Intent.ACTION_SEND).setType("text/plain");
		shadowOf(TestApp.context().getPackageManager()).addResolveInfoForIntent(tSend, app("com.example.mail"));
		shadowOf(TestApp.context().getPackageManager()).addResolveInfoForIntent(tSend, app("com.facebook.katana"));
		DestinationDetailActivity tDetail = openDestination(destination(3), true);
		// ivRightBtn is the share button of the detail bar.
		tDetail.findViewById(R.id.ivRightBtn).performClick();

		// The chooser carries one target in EXTRA_INTENT and the rest in EXTRA_INITIAL_INTENTS;
		// both are gathered into one list.
		Intent tChooser = shadowOf(tDetail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, tChooser.getAction());
		List<Intent> tTargets = new ArrayList<Intent>();
		tTargets.add((Intent) tChooser.getParcelableExtra(Intent.EXTRA_INTENT));
		for (Parcelable tMore : tChooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
			tTargets.add((Intent) tMore);
		}
		Map<String, String> tTexts = new HashMap<String, String>();
		for (Intent tTarget : tTargets) {
			assertEquals(Intent.ACTION_SEND, tTarget.getAction());
			assertEquals("text/plain", tTarget.getType());
			// Texts are keyed by each intent's package, which shows every target is bound to a
			// single app.
			tTexts.put(tTarget.getPackage(), tTarget.getStringExtra(Intent.EXTRA_TEXT));
		}
		assertEquals(2, tTargets.size());
		// The katana package receives only the link, while the mail app receives a title line
		// naming the destination followed by the link.
		assertEquals("http://www.tourismthailand.org/", tTexts.get("com.facebook.katana"));
		assertEquals("Wedding destination in Thailand: Krabi\nhttp://www.tourismthailand.org/", tTexts.get("com.example.mail"));
	}

	// ----- helpers -----

	/** The banners of the Destination tab's gallery, page by page, once it holds aCount of them. */
	private static List<BannerDTO> banners(Activity aMain, int aCount) {
		// Waits for exactly aCount pages, then reads each page's tag, which is the BannerDTO shown
		// on that page.
		ViewPager tPager = gallery(aMain);
		TestApp.waitFor(() -> tPager.getAdapter().getCount() == aCount);
		List<BannerDTO> tBanners = new ArrayList<BannerDTO>();
		for (int i = 0; i < aCount; i++) {
			tBanners.add((BannerDTO) page(tPager, i).getTag());
		}
		return tBanners;
	}

	private static ViewPager gallery(Activity aMain) {
		ListView tList = aMain.findViewById(R.id.lvDestination);
		// The gallery is taken from a view built for position 0 of the destination list.
		return tList.getAdapter().getView(0, null, tList).findViewById(R.id.view_pager);
	}

	/** Shows page aIndex as a swipe does and returns its view. */
	private static View page(ViewPager aPager, int aIndex) {
		// The pager's children are not kept in page order, so the page is found by its left edge,
		// aIndex times the pager width. For example, page 2 of a 480-pixel pager sits at left 960.
		// The wait covers the time until layout has placed it there.
		aPager.setCurrentItem(aIndex, false);
		View[] tPage = new View[1];
		TestApp.waitFor(() -> {
			for (int i = 0; i < aPager.getChildCount(); i++) {
				if (aPager.getChildAt(i).getLeft() == aIndex * aPager.getWidth()) {
					tPage[0] = aPager.getChildAt(i);
				}
			}
			return tPage[0] != null;
		});
		return tPage[0];
	}

	/**
	 * Taps the page and returns the intent it started, or null if it started none.
	 */
	private static Intent tapBanner(Activity aMain, int aIndex) {
		page(gallery(aMain), aIndex).performClick();
		return shadowOf(aMain).getNextStartedActivity();
	}

	private static List<View> hotelRows(Activity aDetail) {
		ListView tList = aDetail.findViewById(R.id.weddingList);
		List<View> tRows = new ArrayList<View>();
		for (int i = 0; i < tList.getAdapter().getCount(); i++) {
			tRows.add(tList.getAdapter().getView(i, null, tList));
		}
		return tRows;
	}

	private static List<String> titles(ListView aList) {
		List<String> tTitles = new ArrayList<String>();
		for (View tRow : rows(aList)) {
			tTitles.add(text(tRow, R.id.tvTitle));
		}
		return tTitles;
	}

	/**
	 * Checks each row's flag against what it shows: isExpand true needs llDetail VISIBLE, false
	 * needs GONE. A row whose flag and view disagree therefore fails the test.
	 */
	private static List<Boolean> expanded(ListView aList) {
		List<Boolean> tExpanded = new ArrayList<Boolean>();
		for (View tRow : rows(aList)) {
			boolean tOpen = ((ExpandableListItem) tRow).isExpand();
			assertEquals(tOpen ? View.VISIBLE : View.GONE, tRow.findViewById(R.id.llDetail).getVisibility());
			tExpanded.add(tOpen);
		}
		return tExpanded;
	}

	/**
	 * A tap: down and up at the same x with y = 1, sharing one down time and 50 ms apart.
	 */
	private static void touch(View aView, float aX) {
		long tNow = SystemClock.uptimeMillis();
		aView.dispatchTouchEvent(MotionEvent.obtain(tNow, tNow, MotionEvent.ACTION_DOWN, aX, 1, 0));
		aView.dispatchTouchEvent(MotionEvent.obtain(tNow, tNow + 50, MotionEvent.ACTION_UP, aX, 1, 0));
	}

	/**
	 * Builds the smallest ResolveInfo the shadow package manager needs: a package plus an activity
	 * named package + ".Main".
	 */
	private static ResolveInfo app(String aPackage) {
		ResolveInfo tInfo = new ResolveInfo();
		tInfo.activityInfo = new ActivityInfo();
		tInfo.activityInfo.packageName = aPackage;
		tInfo.activityInfo.name = aPackage + ".Main";
		return tInfo;
	}
}

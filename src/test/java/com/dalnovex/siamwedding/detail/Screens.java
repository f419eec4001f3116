/*
 * Static helpers for the detail-screen tests. They read a hotel from the database, start the two
 * detail activities the way the app's callers do, read the comment footer, and run HttpService
 * calls synchronously. The detail screens take their subject from the shared data repo, so the
 * open methods set that value before building the activity. call turns any callback-based request
 * into a blocking one, and the session, post and comment helpers are built on it.
 */
package com.dalnovex.siamwedding.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.DestinationDetailActivity;
import com.dalnovex.siamwedding.activity.HotelDetailActivity;
import com.dalnovex.siamwedding.component.CommentListItem;
import com.dalnovex.siamwedding.database.HotelDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.HttpService;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.CommentDTO;
import com.dalnovex.siamwedding.service.dto.CommentItemDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

/** Opens the detail screens as their callers do and reads their lists; shared by the detail screen tests. */
final class Screens {

	private Screens() {
	}

	/**
	 * Opens the DAO, selects the row whose hotel_id equals aId, then closes it; the id must exist,
	 * because the first match is returned.
	 */
	static HotelValue hotel(int aId) {
		HotelDAO tDao = new HotelDAO(TestApp.context());
		tDao.open();
		HotelValue tValue = tDao.select("hotel_id=?", new String[] { "" + aId })[0];
		tDao.close();
		return tValue;
	}

	/** As DestinationListAdapter (expand all) or a search section hit (not) starts it. */
	static DestinationDetailActivity openDestination(DestinationValue aValue, boolean aExpandAll) {
		// The value goes into the data repo before the activity is built, so it is already there
		// when setup() runs the screen's creation.
		ContextUtils.getDataRepo(TestApp.context()).setDestinationValue(aValue);
		Intent tIntent = new Intent(TestApp.context(), DestinationDetailActivity.class).putExtra("isExpandAll", aExpandAll);
		return Robolectric.buildActivity(DestinationDetailActivity.class, tIntent).setup().get();
	}

	/** As HotelListAdapter (expand all) or a search section hit (not) starts it. */
	static HotelDetailActivity openHotel(HotelValue aValue, boolean aExpandAll) {
		ContextUtils.getDataRepo(TestApp.context()).setHotelValue(aValue);
		Intent tIntent = new Intent(TestApp.context(), HotelDetailActivity.class).putExtra("isExpandAll", aExpandAll);
		return Robolectric.buildActivity(HotelDetailActivity.class, tIntent).setup().get();
	}

	/** The comment footer, or null while the list has none. */
	static CommentListItem footer(ListView aList) {
		// Assumes the list wraps its adapter in a HeaderViewListAdapter. The footer is the last
		// position, count - 1.
		HeaderViewListAdapter tAdapter = (HeaderViewListAdapter) aList.getAdapter();
		return tAdapter.getFootersCount() == 0 ? null
				: (CommentListItem) tAdapter.getView(tAdapter.getCount() - 1, null, aList);
	}

	/** The comment rows of a footer. */
	static List<View> comments(CommentListItem aFooter) {
		ViewGroup tList = aFooter.findViewById(R.id.llComment);
		List<View> tRows = new ArrayList<View>();
		for (int i = 0; i < tList.getChildCount(); i++) {
			tRows.add(tList.getChildAt(i));
		}
		return tRows;
	}

	/** Runs one HttpService call the way the app's screens do and returns its answer (null on error). */
	@SuppressWarnings("unchecked")
	static <T> T call(Consumer<OnServiceFinished<T>> aRequest) {
		// Slot 0 holds the data and slot 1 a done marker. An error sets only slot 1, so the wait
		// ends and null is returned. Data sets both slots.
		Object[] tAnswer = new Object[2];
		aRequest.accept(new OnServiceFinished<T>() {
			@Override
			public void onServiceError(ServiceException[] aDetail) {
				tAnswer[1] = aDetail;
			}

			@Override
			public void onDataReceived(T aData) {
				tAnswer[0] = aData;
				// The data is also stored as the done marker; without it, the wait on slot 1 would
				// not end on success.
				tAnswer[1] = aData;
			}
		});
		TestApp.waitFor(() -> tAnswer[1] != null);
		return (T) tAnswer[0];
	}

	static HttpService http() {
		return ContextUtils.getHttpService(TestApp.context());
	}

	/** A session of another Facebook user than the app's signed-in one. */
	static String session(String aFacebookId) {
		// Signs in with a token built from the id, giving a session separate from the app's own.
		LoginResultDTO tLogin = call(aDone -> http().login(aFacebookId, "token-" + aFacebookId, aDone));
		return tLogin.getSessionToken();
	}

	static boolean postToHotel(int aHotelId, String aTitle, String aSession) {
		// The comment body is "Text of " followed by the title, so a post can be recognised later.
		BasicDTO tAnswer = call(aDone -> http().addCommentHotel(aHotelId, aTitle, "Text of " + aTitle, aSession, aDone));
		return tAnswer.isSuccess();
	}

	static boolean postToDestination(int aDestinationId, String aTitle, String aSession) {
		BasicDTO tAnswer = call(aDone -> http().addCommentDestination(aDestinationId, aTitle, "Text of " + aTitle, aSession, aDone));
		return tAnswer.isSuccess();
	}

	/** The newest comments of a hotel on the server. */
	static CommentItemDTO[] hotelComments(int aHotelId) {
		CommentDTO tList = call(aDone -> http().getCommentHotelList(aHotelId, 0, 10, aDone));
		// A missing comment array is returned as an empty one, so callers can count and index
		// without a null check.
		return tList.getComments() == null ? new CommentItemDTO[0] : tList.getComments();
	}
}

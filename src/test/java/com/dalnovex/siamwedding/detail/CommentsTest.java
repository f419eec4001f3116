/*
 * Exercises the comment footer of the destination and hotel detail screens end to end against the
 * stub server. It covers paging through comments, Facebook login and logout, writing a comment
 * through CommentActivity, and deleting one's own comment. Comments are seeded straight through
 * the server with a session per user. A screen is then opened, and its footer's comment rows are
 * polled through TestApp.waitFor, because loads run as AsyncTasks. Activities started for a result
 * are built by hand from the recorded intent, and their result is passed back through
 * receiveResult, which is how the footer learns of a login or a new comment.
 */
package com.dalnovex.siamwedding.detail;

import static com.dalnovex.siamwedding.detail.Screens.call;
import static com.dalnovex.siamwedding.detail.Screens.comments;
import static com.dalnovex.siamwedding.TestApp.destination;
import static com.dalnovex.siamwedding.detail.Screens.footer;
import static com.dalnovex.siamwedding.detail.Screens.hotel;
import static com.dalnovex.siamwedding.detail.Screens.http;
import static com.dalnovex.siamwedding.detail.Screens.openDestination;
import static com.dalnovex.siamwedding.detail.Screens.hotelComments;
import static com.dalnovex.siamwedding.detail.Screens.openHotel;
import static com.dalnovex.siamwedding.detail.Screens.postToDestination;
import static com.dalnovex.siamwedding.detail.Screens.postToHotel;
import static com.dalnovex.siamwedding.detail.Screens.session;
import static com.dalnovex.siamwedding.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.CommentActivity;
import com.dalnovex.siamwedding.activity.FacebookLoginActivity;
import com.dalnovex.siamwedding.component.CommentListItem;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.JsonDtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Reading comments, Facebook login and logout, writing a comment, deleting one's own comment.
 * Each test writes to its own destination or hotel, since the stub server keeps comments for the run.
 */
@RunWith(AppTestRunner.class)
public class CommentsTest {

	// ----- Read comments (hotel 7) -----

	@Test
	public void footerShowsTenCommentsAndLoadsMoreAtTheArrow() {
		TestApp.launch();
		// One session posts all twelve reviews before the hotel opens, so the first load sees all
		// of them.
		String tSession = session("200000000000007");
		for (int i = 1; i <= 12; i++) {
			assertTrue(postToHotel(7, "Review " + i, tSession));
		}
		ListView tList = openHotel(hotel(7), true).findViewById(R.id.lvPromotion);
		CommentListItem tFooter = footer(tList);
		// The first page holds ten rows, newest first: Review 12 down to Review 3.
		TestApp.waitFor(() -> comments(tFooter).size() == 10);
		assertEquals("Review 12", text(comments(tFooter).get(0), R.id.tvCommentTitle));
		assertEquals("Review 3", text(comments(tFooter).get(9), R.id.tvCommentTitle));
		View tMore = tFooter.findViewById(R.id.ivMore);
		// The arrow shows while more pages may remain.
		assertEquals(View.VISIBLE, tMore.getVisibility());

		View tLabel = tFooter.findViewById(R.id.ivOverlay);
		// Tapping the overlay label collapses the comment rows and hides the arrow with them; a
		// second tap restores both.
		tLabel.performClick();
		assertEquals(View.GONE, tFooter.findViewById(R.id.llComment).getVisibility());
		assertEquals(View.GONE, tMore.getVisibility());
		tLabel.performClick();
		assertEquals(View.VISIBLE, tFooter.findViewById(R.id.llComment).getVisibility());
		assertEquals(View.VISIBLE, tMore.getVisibility());

		// Scrolling to the footer loads the last two reviews and appends them after the first ten;
		// with none left, the arrow goes.
		scrollUntil(tList, 12);
		assertEquals("Review 2", text(comments(tFooter).get(10), R.id.tvCommentTitle));
		assertEquals("Review 1", text(comments(tFooter).get(11), R.id.tvCommentTitle));
		assertEquals(View.GONE, tMore.getVisibility());
	}

	/** A failed load leaves the arrow, not the spinner, and scrolling to it loads again. */
	@Test
	public void failedLoadLeavesTheArrowToTryAgain() {
		TestApp.launch();
		assertTrue(postToHotel(3, "Second try", session("200000000000003")));
		// The server is out of reach while the hotel opens.
		ShadowPausedAsyncTask.overrideExecutor(aTask -> ((Future<?>) aTask).cancel(false));
		ListView tList = openHotel(hotel(3), true).findViewById(R.id.lvPromotion);
		CommentListItem tFooter = footer(tList);
		// The spinner goes when the load ends, and the arrow is left visible so the user can try
		// again.
		TestApp.waitFor(() -> tFooter.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, tFooter.findViewById(R.id.ivMore).getVisibility());

		// Passing null restores the normal executor, so the scroll below loads for real.
		ShadowPausedAsyncTask.overrideExecutor(null);
		scrollUntil(tList, 1);
		assertEquals("Second try", text(comments(tFooter).get(0), R.id.tvCommentTitle));

		// Back from a login left unfinished, the list reloads and fails again; the retry starts from the top.
		Activity tHotel = (Activity) tList.getContext();
		// Since no one is signed in, the button starts FacebookLoginActivity for a result; the
		// test never runs that activity and answers RESULT_CANCELED.
		tFooter.findViewById(R.id.btComment).findViewById(R.id.ivBtn).performClick();
		Intent tLogin = shadowOf(tHotel).getNextStartedActivityForResult().intent;
		ShadowPausedAsyncTask.overrideExecutor(aTask -> ((Future<?>) aTask).cancel(false));
		// The canceled result makes the list reload, and that reload fails again under the
		// cancelling executor.
		shadowOf(tHotel).receiveResult(tLogin, Activity.RESULT_CANCELED, null);
		TestApp.waitFor(() -> tFooter.findViewById(R.id.ivMore).getVisibility() == View.VISIBLE);
		ShadowPausedAsyncTask.overrideExecutor(null);
		scrollUntil(tList, 1);
		// The retry shows the same single comment at index 0, so the list was reloaded from the
		// top rather than appended to the earlier page.
		assertEquals("Second try", text(comments(tFooter).get(0), R.id.tvCommentTitle));
	}

	/** The destination footer pages the same way through its own scroll listener: since the last row's id. */
	@Test
	public void destinationFooterLoadsTheNextPageToo() {
		TestApp.launch();
		String tSession = session("200000000000001");
		for (int i = 1; i <= 11; i++) {
			// Eleven posts, one more than a page, so exactly one row is left for the second page.
			assertTrue(postToDestination(1, "Trip " + i, tSession));
		}
		ListView tList = openDestination(destination(1), true).findViewById(R.id.lvDetail);
		CommentListItem tFooter = footer(tList);
		TestApp.waitFor(() -> comments(tFooter).size() == 10);
		assertEquals(View.VISIBLE, tFooter.findViewById(R.id.ivMore).getVisibility());
		scrollUntil(tList, 11);
		// The second page appends the oldest post after the first ten.
		assertEquals("Trip 2", text(comments(tFooter).get(9), R.id.tvCommentTitle));
		assertEquals("Trip 1", text(comments(tFooter).get(10), R.id.tvCommentTitle));
		assertEquals(View.GONE, tFooter.findViewById(R.id.ivMore).getVisibility());
	}

	// ----- Facebook login and logout (destination 3) -----

	@Test
	public void facebookLoginThenLogout() throws Exception {
		TestApp.launch();
		Activity tDetail = openDestination(destination(3), true);
		ListView tList = tDetail.findViewById(R.id.lvDetail);
		CommentListItem tFooter = footer(tList);
		// Without a stored login, the footer offers login and hides the logout icon.
		assertEquals("Login with Facebook", button(tFooter));
		assertEquals(View.GONE, tFooter.findViewById(R.id.ivFacebookLogout).getVisibility());

		tFooter.findViewById(R.id.btComment).findViewById(R.id.ivBtn).performClick();
		ShadowActivity.IntentForResult tLogin = shadowOf(tDetail).getNextStartedActivityForResult();
		assertEquals(FacebookLoginActivity.class.getName(), tLogin.intent.getComponent().getClassName());
		// Built from the recorded intent, so the login activity gets the extras the detail screen
		// sent.
		Activity tFacebook = Robolectric.buildActivity(FacebookLoginActivity.class, tLogin.intent).setup().get();
		// The login finishes on its own; its result is then handed back to the detail screen by
		// hand.
		TestApp.waitFor(tFacebook::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(tFacebook).getResultCode());
		shadowOf(tDetail).receiveResult(tLogin.intent, shadowOf(tFacebook).getResultCode(), shadowOf(tFacebook).getResultIntent());

		// The login stored its result in Settings.
		LoginResultDTO tToken = ContextUtils.getSettings(tDetail).getTokenFB();
		assertEquals("100000000000001", tToken.getFacebookUserId());
		assertEquals("Local", tToken.getFirstName());
		assertTrue(tToken.getSessionToken().length() > 0);
		// The footer is looked up again after the result, and its button now offers writing.
		assertEquals("Write a Comment", button(footer(tList)));
		assertEquals(View.VISIBLE, tFooter.findViewById(R.id.ivFacebookLogout).getVisibility());

		tFooter.findViewById(R.id.ivFacebookLogout).performClick();
		Dialog tConfirm = ShadowDialog.getLatestDialog();
		// The logout icon asks first, in a dialog whose message is the facebook_logout string.
		assertEquals(tDetail.getString(R.string.facebook_logout), text(tConfirm.findViewById(R.id.rlPopup), R.id.tvLeaveQuestion));
		tConfirm.findViewById(R.id.btOk).performClick();
		// Confirming clears the stored token, and the footer returns to the login button.
		assertNull(ContextUtils.getSettings(tDetail).getTokenFB());
		assertEquals("Login with Facebook", button(footer(tList)));
		assertEquals(View.GONE, tFooter.findViewById(R.id.ivFacebookLogout).getVisibility());
	}

	// ----- Write a comment (destination 2, hotel 4) -----

	@Test
	public void writeCommentPostsByModeAndListReloads() {
		TestApp.launch();
		// Signing in before the screen opens makes the footer offer writing at once.
		signIn();
		Activity tDetail = openDestination(destination(2), true);
		CommentActivity tWrite = startWriting(tDetail, footer(tDetail.findViewById(R.id.lvDetail)));
		// Mode 0 marks a destination topic, and topicId is the destination's id.
		assertEquals(0, tWrite.getIntent().getIntExtra("commentMode", -1));
		assertEquals(2, tWrite.getIntent().getIntExtra("topicId", -1));
		((EditText) tWrite.findViewById(R.id.etWriteTitle)).setText("Island wedding");
		tWrite.findViewById(R.id.ivRightBtn).performClick();
		// A title without a review is refused with the comment_require dialog, and the activity
		// stays open.
		assertEquals(tWrite.getString(R.string.comment_require), dialogText());
		assertFalse(tWrite.isFinishing());

		// After the post, the reloaded list holds only the new comment.
		assertEquals(Arrays.asList("Island wedding"), postAndReload(tDetail, tWrite, R.id.lvDetail));

		Activity tHotel = openHotel(hotel(4), true);
		tWrite = startWriting(tHotel, footer(tHotel.findViewById(R.id.lvPromotion)));
		// Mode 1 marks a hotel topic.
		assertEquals(1, tWrite.getIntent().getIntExtra("commentMode", -1));
		((EditText) tWrite.findViewById(R.id.etWriteTitle)).setText("Sunset dinner");
		assertEquals(Arrays.asList("Sunset dinner"), postAndReload(tHotel, tWrite, R.id.lvPromotion));
	}

	// ----- Delete own comment (hotel 6) -----

	@Test
	public void deleteIconOnlyOnOwnCommentsAndDeletes() {
		TestApp.launch();
		// Mine is posted with the signed-in user's session and Theirs with another user's session,
		// so the list holds one of each.
		assertTrue(postToHotel(6, "Mine", signIn().getSessionToken()));
		assertTrue(postToHotel(6, "Theirs", session("200000000000006")));

		CommentListItem tFooter = footer(openHotel(hotel(6), true).findViewById(R.id.lvPromotion));
		TestApp.waitFor(() -> comments(tFooter).size() == 2);
		// The list is newest first, so Theirs, posted last, is row 0.
		View tTheirs = comments(tFooter).get(0);
		View tOwn = comments(tFooter).get(1);
		// The delete icon shows only on the row posted with the signed-in session.
		assertEquals(View.GONE, tTheirs.findViewById(R.id.ivDelete).getVisibility());
		assertEquals(View.VISIBLE, tOwn.findViewById(R.id.ivDelete).getVisibility());

		tOwn.findViewById(R.id.ivDelete).performClick();
		// Deleting asks first, with the comment_confirm dialog.
		assertEquals(TestApp.context().getString(R.string.comment_confirm), dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.btOk).performClick();
		TestApp.waitFor(() -> comments(tFooter).size() == 1);
		assertEquals("Theirs", text(comments(tFooter).get(0), R.id.tvCommentTitle));
		// The server also holds one comment for hotel 6, so the delete reached the server and not
		// just the list.
		assertEquals(1, hotelComments(6).length);
	}

	// ----- error paths of writing and deleting (hotel 5) -----

	@Test
	public void refusedDeleteAndRefusedPostShowTheirDialogs() throws Exception {
		TestApp.launch();
		String tSession = signIn().getSessionToken();
		assertTrue(postToHotel(5, "Twice", tSession));
		CommentListItem tFooter = footer(openHotel(hotel(5), true).findViewById(R.id.lvPromotion));
		TestApp.waitFor(() -> comments(tFooter).size() == 1);
		// The comment is deleted elsewhere (another device) before the tap.
		BasicDTO tDeleted = call(aDone -> http().deleteComment(hotelComments(5)[0].getCommentId(), tSession, aDone));
		assertTrue(tDeleted.isSuccess());
		comments(tFooter).get(0).findViewById(R.id.ivDelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btOk).performClick();
		// Waits on both the dialog showing and its text, because the confirm dialog stays the
		// latest one until the failed answer comes back.
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
				&& TestApp.context().getString(R.string.comment_delete_fail).equals(dialogText()));
		// A failed delete leaves the row in the list.
		assertEquals(1, comments(tFooter).size());
		// Logged out on another screen before the tap: the row stays and the dialog shows.
		ContextUtils.getSettings(TestApp.context()).clearTokenFB();
		// With no stored token, the failure dialog shows right after confirming, with no wait.
		comments(tFooter).get(0).findViewById(R.id.ivDelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btOk).performClick();
		assertEquals(TestApp.context().getString(R.string.comment_delete_fail), dialogText());
		assertEquals(1, comments(tFooter).size());

		// A stored session the server no longer knows.
		LoginResultDTO tStale = (LoginResultDTO) JsonDtoConverter.convert(new JSONObject(
				"{\"success\":true,\"data\":{\"first_name\":\"Local\",\"last_name\":\"Tester\",\"session_token\":\"expired\"}}"),
				LoginResultDTO.class);
		// The stored session token is one the server does not know.
		ContextUtils.getSettings(TestApp.context()).setTokenFb(tStale);
		Intent tIntent = new Intent(TestApp.context(), CommentActivity.class).putExtra("commentMode", 1).putExtra("topicId", 5);
		// Built directly with hotel mode and topic 5, without going through the footer.
		CommentActivity tWrite = Robolectric.buildActivity(CommentActivity.class, tIntent).setup().get();
		((EditText) tWrite.findViewById(R.id.etWriteTitle)).setText("Late");
		((EditText) tWrite.findViewById(R.id.etWriteReview)).setText("Never posted.");
		tWrite.findViewById(R.id.ivRightBtn).performClick();
		// The server refuses the post, which shows as comment_fail, and nothing reaches hotel 5.
		TestApp.waitFor(() -> tWrite.getString(R.string.comment_fail).equals(dialogText()));
		assertFalse(tWrite.isFinishing());
		// Zero, because the earlier comment was deleted and the late one was refused.
		assertEquals(0, hotelComments(5).length);

		// Logged out meanwhile: no stored login at all.
		ContextUtils.getSettings(TestApp.context()).clearTokenFB();
		// Same intent as before, now with no stored login at all.
		CommentActivity tSignedOut = Robolectric.buildActivity(CommentActivity.class, tIntent).setup().get();
		((EditText) tSignedOut.findViewById(R.id.etWriteTitle)).setText("Late");
		((EditText) tSignedOut.findViewById(R.id.etWriteReview)).setText("Never posted.");
		tSignedOut.findViewById(R.id.ivRightBtn).performClick();
		// Without a login, the comment_fail dialog shows at once, with no wait, and the activity
		// stays open.
		assertEquals(tSignedOut.getString(R.string.comment_fail), dialogText());
		assertFalse(tSignedOut.isFinishing());
	}

	// ----- helpers -----

	/** Scrolls the list down, as a user does, until its comment footer holds aCount rows. */
	private static void scrollUntil(ListView aList, int aCount) {
		// Each poll scrolls 150 pixels and rechecks, looking the footer up afresh every time.
		TestApp.waitFor(() -> {
			aList.scrollListBy(150);
			return comments(footer(aList)).size() == aCount;
		});
	}

	/** Signs in through FacebookLoginActivity, which stores the session in Settings. */
	private static LoginResultDTO signIn() {
		// Built with no intent, outside any screen; it finishes on its own after storing the
		// session.
		Activity tFacebook = Robolectric.buildActivity(FacebookLoginActivity.class).setup().get();
		TestApp.waitFor(tFacebook::isFinishing);
		try {
			return ContextUtils.getSettings(tFacebook).getTokenFB();
		} catch (IOException e) {
			// A failing read of the stored token fails the test outright.
			throw new AssertionError(e);
		}
	}

	/** Taps "Write a Comment" and starts the CommentActivity it asks for. */
	private static CommentActivity startWriting(Activity aDetail, CommentListItem aFooter) {
		// The button text shows the footer sees a signed-in user; otherwise the tap would start
		// the login instead.
		assertEquals("Write a Comment", button(aFooter));
		aFooter.findViewById(R.id.btComment).findViewById(R.id.ivBtn).performClick();
		// The activity the footer asked for is built from its recorded intent, which keeps
		// commentMode and topicId.
		Intent tIntent = shadowOf(aDetail).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(CommentActivity.class, tIntent).setup().get();
	}

	/** Fills the review, submits, returns the result to the detail screen and gives the reloaded titles. */
	private static List<String> postAndReload(Activity aDetail, CommentActivity aWrite, int aListId) {
		((EditText) aWrite.findViewById(R.id.etWriteReview)).setText("We loved it.");
		// Submitting finishes the activity once the post succeeds; its result is then passed back
		// by hand.
		aWrite.findViewById(R.id.ivRightBtn).performClick();
		TestApp.waitFor(aWrite::isFinishing);
		// aWrite's own intent is the one the detail screen started it with, so it serves as the
		// request to match.
		shadowOf(aDetail).receiveResult(aWrite.getIntent(), shadowOf(aWrite).getResultCode(), shadowOf(aWrite).getResultIntent());
		CommentListItem tFooter = footer(aDetail.findViewById(aListId));
		// The list reloads after the result, and the wait ends as soon as the first row appears.
		TestApp.waitFor(() -> comments(tFooter).size() > 0);
		List<String> tTitles = new ArrayList<String>();
		for (View tRow : comments(tFooter)) {
			tTitles.add(text(tRow, R.id.tvCommentTitle));
		}
		return tTitles;
	}

	private static String button(CommentListItem aFooter) {
		// The label of the footer's comment button, which switches between the login text and the
		// write text.
		return text(aFooter.findViewById(R.id.btComment), R.id.tvBtn);
	}

	/** The message of the latest CustomDialog shown, null while another dialog is the latest. */
	private static String dialogText() {
		View tPopup = ShadowDialog.getLatestDialog().findViewById(R.id.rlPopup);
		return tPopup == null ? null : text(tPopup, R.id.tvLeaveQuestion);
	}
}

/*
 * Drives the app's HTTP client, HttpAsyncTask and the HttpService calls built on it. It checks the
 * DTOs the client fills from JSON answers and the files it saves from binary ones. Each request
 * gets an Answer as its callback, and the test blocks in Answer.await until the task has called
 * back once, then inspects mData or mErrors. One test runs its own local HTTP server so that it
 * can control how a binary body is framed.
 */
package com.dalnovex.siamwedding.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.HttpAsyncTask;
import com.dalnovex.siamwedding.service.HttpService;
import com.dalnovex.siamwedding.service.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.BannerItemDTO;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.FileDownloadDTO;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;
import com.dalnovex.siamwedding.util.ContextUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Answers of the stub server parsed by HttpAsyncTask, and its error paths. */
@RunWith(AppTestRunner.class)
public class HttpServiceTest {

	/** Keeps what the task called back with. */
	static class Answer<T> implements OnServiceFinished<T> {
		/**
		 * Set last in both callbacks, after the result field, so await returns only once mData or
		 * mErrors holds the outcome.
		 */
		boolean mDone;
		T mData;
		/**
		 * Stays null until onServiceError runs; an empty array is also a possible outcome, as the
		 * failed-request test shows.
		 */
		ServiceException[] mErrors;

		public void onServiceError(ServiceException[] aDetail) {
			mErrors = aDetail;
			mDone = true;
		}

		public void onDataReceived(T aData) {
			mData = aData;
			mDone = true;
		}

		/**
		 * Polls through TestApp.waitFor until either callback has run, and returns itself so a
		 * call can chain straight into the fields.
		 */
		Answer<T> await() {
			TestApp.waitFor(() -> mDone);
			return this;
		}
	}

	@Test
	public void dottedPathsAndArraysAreParsed() {
		HttpService tService = ContextUtils.getHttpService(TestApp.context());
		Answer<BannerDTO> tBanners = new Answer<BannerDTO>();
		// Both requests are started before either is awaited, so they are in flight together; each
		// Answer collects only its own result.
		tService.getBannerList(tBanners);
		Answer<MetaDataDTO> tMeta = new Answer<MetaDataDTO>();
		// The request sends version 17, and the parsed answer reports 18 together with the list of
		// image files.
		tService.getMetaData(17, tMeta);

		BannerDTO tBanner = tBanners.await().mData;
		assertTrue(tBanner.isSuccess());
		assertEquals("http://service.example/files/img/", tBanner.getImageBaseUrl());
		BannerItemDTO[] tItems = tBanner.getBanner();
		assertEquals(2, tItems.length);
		assertEquals(11, tItems[1].getDestinationBannerId());
		assertEquals("banner_00011.png", tItems[1].getImagePath());
		assertEquals("molome://store/45", tItems[1].getUrl());
		assertEquals(2, tItems[1].getListOrder());
		// isMolome is true for the item whose url uses the molome scheme and false for the first
		// item.
		assertTrue(tItems[1].isMolome());
		assertFalse(tItems[0].isMolome());

		MetaDataDTO tData = tMeta.await().mData;
		assertEquals(18, tData.getVersion());
		assertEquals("siamwedding-update.db", tData.getDbPath());
		assertArrayEquals(new String[] { "banner_00010.png", "banner_00011.png", "dest_huahin.png" }, tData.getImages());
	}

	/**
	 * Uses the BasicDTO type, for tests that look only at whether a request fails and how.
	 */
	private static Answer<BasicDTO> post(String aUrl) {
		return post(aUrl, BasicDTO.class);
	}

	private static <T> Answer<T> post(String aUrl, Class<T> aClass) {
		Answer<T> tAnswer = new Answer<T>();
		// Both maps passed are empty; executePOST starts the task, and the helper blocks until its
		// callback.
		new HttpAsyncTask<T>(TestApp.context(), aUrl, new HashMap<String, String>(),
				new HashMap<String, String>(), aClass, tAnswer).executePOST();
		return tAnswer.await();
	}

	/** Binary answers sent chunked, with no Content-Length, and cut short, from a server of the test's own. */
	@Test
	public void binaryAnswerWithoutLengthIsSavedAndOneCutShortFails() throws Exception {
		byte[] tBody = new byte[5000];
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer tServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		tServer.createContext("/chunked.db", aExchange -> {
			aExchange.getResponseHeaders().set("Content-Type", "application/x-sqlite3");
			// A length of 0 makes the JDK server send the body chunked, with no Content-Length, so
			// the client must read until the stream ends.
			aExchange.sendResponseHeaders(200, 0);
			try (OutputStream tOut = aExchange.getResponseBody()) {
				tOut.write(tBody);
			}
		});
		tServer.createContext("/cut.db", aExchange -> {
			aExchange.getResponseHeaders().set("Content-Type", "application/x-sqlite3");
			// Declares the full 5000-byte length but writes only 100 bytes and closes, so the
			// client sees the stream end early.
			aExchange.sendResponseHeaders(200, tBody.length);
			aExchange.getResponseBody().write(tBody, 0, 100);
			aExchange.close();
		});
		tServer.start();
		try {
			String tBase = "http://localhost:" + tServer.getAddress().getPort();
			Answer<FileDownloadDTO> tChunked = post(tBase + "/chunked.db", FileDownloadDTO.class);
			// All 5000 bytes reach the saved file even though no length was declared.
			assertEquals(5000, new File(tChunked.mData.getFilepath()).length());

			Answer<FileDownloadDTO> tCut = post(tBase + "/cut.db", FileDownloadDTO.class);
			// The short body gives no data and exactly one error, rather than a truncated file.
			assertNull(tCut.mData);
			assertEquals(1, tCut.mErrors.length);
		} finally {
			// Stopping in finally frees the port even when an assert fails.
			tServer.stop(0);
		}
	}

	@Test
	public void failedRequestsReachOnServiceError() {
		// An unknown path reaches onServiceError with an empty error array, so there is no cause
		// to inspect.
		Answer<BasicDTO> tNotFound = post("http://service.example/api/no/such.json");
		assertNull(tNotFound.mData);
		assertEquals(0, tNotFound.mErrors.length);

		Answer<BasicDTO> tNoHost = post("http://unmapped.example/api/banner/list.json");
		assertNull(tNoHost.mData);
		// The host does not resolve, and the cause kept in the ServiceException is the
		// UnknownHostException.
		assertTrue(tNoHost.mErrors[0].getCause() instanceof UnknownHostException);

		// Nothing listens on port 1, so the connection is refused and the cause is a
		// ConnectException.
		Answer<BasicDTO> tNoServer = post("http://service.example:1/api/banner/list.json");
		assertNull(tNoServer.mData);
		assertTrue(tNoServer.mErrors[0].getCause() instanceof ConnectException);
	}
}

/*
 * Runs the launcher activity through TestApp.launch and checks what a start does. The first start
 * copies the bundled database, images and banners and moves on to the main screen. A start that
 * finds a newer version on the stub server downloads it in the background and deploys it on the
 * following start. Settings is read between starts to see which stage the update has reached, and
 * one test covers the age-limited temp-file cleanup.
 */
package com.dalnovex.siamwedding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.activity.MainScreenActivity;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.Settings;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;

/** First start and content update, from the launcher activity against the stub server. */
@RunWith(AppTestRunner.class)
public class StartAndUpdateTest {

	private final Context mContext = TestApp.context();
	/**
	 * Read after each launch to see the first-run state, the versions and the update flags.
	 */
	private final Settings mSettings = ContextUtils.getSettings(mContext);

	/**
	 * Wraps the checked IOException so the waitFor conditions below can call it without a try
	 * block.
	 */
	private MetaDataDTO metadata() {
		try {
			return mSettings.getMetadataDTO();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Test
	public void firstStartCopiesBundledDataAndOpensMainScreen() throws Exception {
		assertTrue(mSettings.isFirstRun());

		// launch returns the intent of the next activity the launcher starts.
		Intent tNext = TestApp.launch();

		assertEquals(MainScreenActivity.class.getName(), tNext.getComponent().getClassName());
		assertFalse(mSettings.isFirstRun());
		// Bundled images end up in the image loader's cache directory.
		assertTrue(new File(StorageUtils.getCacheDirectory(mContext), "dest_phuket.jpg").exists());
		assertEquals(5, mSettings.getBanner().getBanner().length);
		assertTrue(ContextUtils.getApplication(mContext).isSupportTH());
		assertEquals("Krabi", TestApp.destination(3).getNameEn());
	}

	@Test
	public void newerVersionIsDownloadedThenDeployedOnNextStart() throws Exception {
		TestApp.launch();
		// The download runs after the launch returns, so the test waits until both the database
		// and the images are flagged ready.
		TestApp.waitFor(() -> mSettings.isNewDBReady() && mSettings.isNewIMGReady());
		assertTrue(new File(mSettings.getDBFileDTO().getFilepath()).isFile());
		assertEquals(18, mSettings.getMetadataDTO().getVersion());
		// Downloaded but not yet deployed: the version in use is still 17, and the new destination
		// is not in the database.
		assertEquals(17, mSettings.getDBVersion());
		assertNull(TestApp.destination(4));

		// The second launch deploys the waiting database, giving version 18, a cleared flag, a
		// fourth destination and a renamed third one.
		TestApp.launch();

		assertEquals(18, mSettings.getDBVersion());
		assertFalse(mSettings.isNewDBReady());
		assertEquals("Hua Hin", TestApp.destination(4).getNameEn());
		assertEquals("Krabi and Railay", TestApp.destination(3).getNameEn());
	}

	/** Common.removeDir, which clears the temp files, with an age limit. */
	@Test
	public void ageLimitedCleanupKeepsNewerFilesAndGoesOn() throws Exception {
		File tDir = new File(mContext.getFilesDir(), "tmp");
		File tNewer = new File(tDir, "sub/new.db");
		File tOld = new File(tDir, "old.db");
		tNewer.getParentFile().mkdirs();
		assertTrue(tNewer.createNewFile() && tOld.createNewFile());
		long tNow = System.currentTimeMillis();
		// One hour old, far past the one-minute limit below; the newer file keeps its current
		// time.
		tOld.setLastModified(tNow - 3600000);

		// removeDir returns true here even though a file remains; it goes into the subdirectory
		// and keeps the newer file there.
		assertTrue(Common.removeDir(tDir.getPath(), tNow - 60000));
		assertFalse(tOld.exists());
		assertTrue(tNewer.exists());
	}

	@Test
	public void sameVersionIsNotDownloaded() throws Exception {
		// Marks the database as already at 18, the version the server offers, so no download
		// should start.
		mSettings.setDBVersion(18);

		TestApp.launch();
		TestApp.waitFor(() -> metadata() != null);
		// An extra second gives a download the chance to start before the checks run.
		long tEnd = System.currentTimeMillis() + 1000;
		TestApp.waitFor(() -> System.currentTimeMillis() > tEnd);

		assertEquals(18, metadata().getVersion());
		// Nothing was written to the files directory, so no database file was fetched.
		assertEquals(0, mContext.getFilesDir().list().length);
		assertNull(mSettings.getDBFileDTO());
		assertFalse(mSettings.isNewDBReady());
	}
}

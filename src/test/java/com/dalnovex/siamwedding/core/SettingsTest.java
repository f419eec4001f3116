/*
 * Checks Settings, which keeps the app's preferences and stored DTOs. A fresh Settings gives the
 * defaults. Each value set on one instance is then read back by a second instance built over the
 * same context. DTOs are built from JSON through JsonDtoConverter, the same path service answers
 * take, and come back with their fields intact.
 */
package com.dalnovex.siamwedding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.service.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.FileDownloadDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;
import com.dalnovex.siamwedding.util.JsonDtoConverter;
import com.dalnovex.siamwedding.util.Settings;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Settings' defaults, and saved values read back by a new Settings over the same preferences. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

	/**
	 * Builds a DTO from JSON text, so the stored objects have the shape of ones parsed from
	 * service answers.
	 */
	private static <T> T dto(String aJson, Class<T> aClass) throws Exception {
		return JsonDtoConverter.convert(new JSONObject(aJson), aClass);
	}

	@Test
	public void defaultsThenSavedValuesSurviveRestart() throws Exception {
		Context tContext = TestApp.context();
		Settings tSettings = new Settings(tContext);
		assertEquals("en", tSettings.getLanguage());
		assertTrue(tSettings.isFirstRun());
		assertEquals(17, tSettings.getDBVersion());
		assertFalse(tSettings.isNewDBReady());
		assertFalse(tSettings.isNewIMGReady());
		// The DTO getters return null while nothing has been stored.
		assertNull(tSettings.getTokenFB());
		assertNull(tSettings.getBanner());
		assertNull(tSettings.getDBFileDTO());
		assertNull(tSettings.getMetadataDTO());

		tSettings.setLanguage("zh");
		tSettings.setFirstRun(false);
		tSettings.setDBVersion(18);
		tSettings.setNewDBReady(true);
		tSettings.setNewIMGReady(true);
		tSettings.setTokenFb(dto("{\"success\":true,\"data\":{\"user_id\":7,\"session_token\":\"s-1\"}}", LoginResultDTO.class));
		tSettings.setBanner(dto("{\"data\":{\"banners\":[{\"url\":\"http://a.example\"}]}}", BannerDTO.class));
		// The file DTO takes its path from the f key, as getFilepath shows after the restart.
		tSettings.setDBFileDTO(dto("{\"f\":\"/data/1.db\",\"s\":5}", FileDownloadDTO.class));
		tSettings.setMetadataDTO(dto("{\"data\":{\"version\":18,\"images\":[\"a.png\"]}}", MetaDataDTO.class));

		// A new instance reads back what the first one wrote to the shared preferences.
		Settings tRestarted = new Settings(tContext);
		assertEquals("zh", tRestarted.getLanguage());
		// Setting the language also changes the JVM's default Locale.
		assertEquals(new Locale("zh"), Locale.getDefault());
		assertFalse(tRestarted.isFirstRun());
		assertEquals(18, tRestarted.getDBVersion());
		assertTrue(tRestarted.isNewDBReady());
		assertTrue(tRestarted.isNewIMGReady());
		assertEquals("s-1", tRestarted.getTokenFB().getSessionToken());
		assertEquals(7, tRestarted.getTokenFB().getUserId());
		assertEquals("http://a.example", tRestarted.getBanner().getBanner()[0].getUrl());
		assertEquals("/data/1.db", tRestarted.getDBFileDTO().getFilepath());
		assertEquals("a.png", tRestarted.getMetadataDTO().getImages()[0]);

		tRestarted.clearTokenFB();
		// Clearing removes the stored token, so even a newly built Settings finds none.
		assertNull(new Settings(tContext).getTokenFB());
	}
}

/*
 * Shows the splash layout while a background task prepares local data, then opens
 * MainScreenActivity once a minimum delay has passed. On first run, the task copies the bundled
 * database and images out of assets and stores a banner set parsed from an embedded JSON literal.
 * On every run it first swaps in a database downloaded on an earlier launch, but only when both
 * the database and image ready flags are set. It then asks the HTTP service for metadata, and if
 * the server version is newer it downloads the new files and records readiness flags in settings,
 * so the next swap happens on a later launch. Last, the Thai support flag is read from the first
 * settings row.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.database.SettingsDAO;
import com.dalnovex.siamwedding.database.value.SettingsValue;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.FileDownloadDTO;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;
import com.dalnovex.siamwedding.util.JsonDtoConverter;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	/**
	 * Progress view that is made visible only on first run, while the asset copy is in progress.
	 */
	ViewGroup vgProgressFirstRun;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_splash);
		// Clears the window background so that only the layout's own drawing shows.
		getWindow().setBackgroundDrawable(null);

		vgProgressFirstRun = (ViewGroup) findViewById(R.id.progressFirstRun);

		/** Redirect to main activity after 1 sec **/
		new PrefetchData().execute();
	}

	private class PrefetchData extends AsyncTask<Void, Void, Void> {
		/**
		 * Wall-clock time taken in onPreExecute; onPostExecute uses it to pad the splash out to
		 * the minimum delay.
		 */
		long startTime;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			/** Start time of this async task **/
			startTime = System.currentTimeMillis();

			// This runs on the UI thread before doInBackground starts, so the progress view is
			// already showing while the first-run copy runs.
			if (ContextUtils.getSettings(getApplicationContext()).isFirstRun()) {
				vgProgressFirstRun.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			if (ContextUtils.getSettings(getApplicationContext()).isFirstRun()) {
				boolean resDB = ContextUtils
						.copyDataBaseFromAsset(getApplicationContext());
				boolean resIMG = ContextUtils
						.copyImagesFromAsset(
								getApplicationContext(),
								"img",
								StorageUtils.getCacheDirectory(
										getApplicationContext())
										.getAbsolutePath());
				// The first-run flag is cleared only when both copies report success, so a failed
				// copy is tried again on the next launch.
				if (resDB && resIMG) {
					ContextUtils.getSettings(getApplicationContext())
							.setFirstRun(false);
				}
				// If parsing fails, the stack trace is printed and no banner is stored.
				try {
					JSONObject json = new JSONObject(
							"{\"success\":true,\"data\":{\"image_base_url\":\"http:\\/\\/banner-host.example\\/resources\\/banners\\/\",\"banners\":[{\"destination_banner_id\":5,\"image_path\":\"banner_00005.jpg\",\"url\":\"http:\\/\\/www.tourismthailand.org\\/home\",\"list_order\":1,\"is_molome\":false},{\"destination_banner_id\":6,\"image_path\":\"banner_00006.jpg\",\"url\":\"http:\\/\\/www.tourismthailand.org\\/Where-to-Go\\/Koh-Samui\",\"list_order\":2,\"is_molome\":false},{\"destination_banner_id\":7,\"image_path\":\"banner_00007.jpg\",\"url\":\"http:\\/\\/www.tourismthailand.org\\/Where-to-Go\\/Phuket\",\"list_order\":3,\"is_molome\":false},{\"destination_banner_id\":8,\"image_path\":\"banner_00008.jpg\",\"url\":\"molome:\\/\\/store\\/45\",\"list_order\":4,\"is_molome\":true},{\"destination_banner_id\":9,\"image_path\":\"banner_00009.jpg\",\"url\":\"http:\\/\\/www.tourismthailand.org\\/Where-to-Go\\/Krabi\",\"list_order\":5,\"is_molome\":false}]}}");

					BannerDTO banner = JsonDtoConverter.convert(json,
							BannerDTO.class);
					ContextUtils.getSettings(getApplicationContext())
							.setBanner(banner);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// Deploying comes before checking for updates, so a file downloaded on an earlier
			// launch is installed first and its version is the one sent in the metadata request.
			deployNewVersion();
			checkNewUpdate();

			// The DAO is opened for this one read and then closed; if there are no rows, the Thai
			// support flag is left unchanged.
			SettingsDAO settingDAO = new SettingsDAO(getApplicationContext());
			settingDAO.open();
			SettingsValue[] values = settingDAO.selectAll();
			if (values.length > 0) {
				ContextUtils
						.getApplication(getApplicationContext())
						.setSupportTH(values[0].isThActive());
			}
			settingDAO.close();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			/** Get current time in millis **/
			long timeDiff = (System.currentTimeMillis() - startTime);

			/**
			 * Check if time difference is greater then 1 sec then start activity
			 * immediately else wait for remaining of 1 sec
			 **/
			if (timeDiff > Constant.SPLASH_DELAY_LENGTH_MILLI) {
				startMainScreenActivity();
			} else {
				// Worked example with a hypothetical delay of 2000 ms: a task that took 2500 ms
				// starts the main screen at once, while a 500 ms task posts the start 1500 ms
				// later on the UI thread.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						startMainScreenActivity();
					}
				}, Constant.SPLASH_DELAY_LENGTH_MILLI - timeDiff);

			}

		}

		/**
		 * finish() removes the splash, so pressing Back from the main screen does not return to
		 * it.
		 */
		private void startMainScreenActivity() {
			/** Start home activity **/
			Intent mainIntent = new Intent(SplashActivity.this,
					MainScreenActivity.class);
			startActivity(mainIntent);

			/** Close splash activity **/
			finish();
		}

		/**
		 * Sends the installed database version to the metadata service. On a successful reply it
		 * stores the metadata, and only if the server version is higher does it clear the files
		 * directory, reset both ready flags and start the downloads. Errors are ignored, so a
		 * failed check simply waits for the next launch.
		 */
		private void checkNewUpdate() {
			final int version = ContextUtils
					.getSettings(getApplicationContext()).getDBVersion();
			ContextUtils
					.getHttpService(getApplicationContext())
					.getMetaData(version,
							new OnServiceFinished<MetaDataDTO>() {
								@Override
								public void onServiceError(
										ServiceException[] aDetail) {
								}

								@Override
								public void onDataReceived(MetaDataDTO aData) {
									if (aData.isSuccess()) {
										ContextUtils
												.getSettings(
														getApplicationContext())
												.setMetadataDTO(aData);
										if (aData.getVersion() > version) {
											deleteOldTmpDB();
											ContextUtils
													.getSettings(
															getApplicationContext())
													.setNewIMGReady(false);
											ContextUtils
													.getSettings(
															getApplicationContext())
													.setNewDBReady(false);
											downloadNewVersion(aData);

										}
									}
								}

								private void deleteOldTmpDB() {
									Common.removeDir(getApplicationContext()
											.getFilesDir().getAbsolutePath());
								}

								private void downloadNewVersion(
										MetaDataDTO aData) {
									// Both ready flags were just reset to false, so when this is
									// called from onDataReceived both the database and image
									// downloads always start.
									if (!ContextUtils
											.getSettings(
													getApplicationContext())
											.isNewDBReady()) {
										updateDatabase(aData);
									}
									if (!ContextUtils
											.getSettings(
													getApplicationContext())
											.isNewIMGReady()) {
										String[] images = aData.getImages();
										// imgNum and imgCnt belong to the callback object. The
										// image ready flag is set only when completed loads reach
										// the total; for example, 5 images need 5
										// onLoadingComplete calls. An empty list sets the flag at
										// once.
										imgNum = images.length;
										if (imgNum == 0) {
											ContextUtils
													.getSettings(
															getApplicationContext())
													.setNewIMGReady(true);
										}
										ImageLoadingListener listener = new SimpleImageLoadingListener() {
											@Override
											public void onLoadingComplete(
													String imageUri,
													View view,
													Bitmap loadedImage) {
												imgCnt++;
												if (imgCnt == imgNum) {// complete
													ContextUtils
															.getSettings(
																	getApplicationContext())
															.setNewIMGReady(
																	true);
												}
											}
										};
										for (String img : images) {
											ContextUtils
													.getImageLoaderManager(
															getApplicationContext())
													.loadImage(
															aData.getImageBaseUrl() + img,
															listener);
										}
									} else {
										return;
									}
								}

								private int imgNum = 0;
								private int imgCnt = 0;

							});
		}

		/**
		 * Acts only when both ready flags are set. If no file DTO is stored, the database flag is
		 * reset so the download repeats. Otherwise the downloaded file is renamed onto the
		 * database path; if the rename succeeds, the stored metadata version becomes the installed
		 * version and both flags are cleared. If the rename fails, the flags stay set and the swap
		 * is tried again on the next launch.
		 */
		private void deployNewVersion() {
			if (ContextUtils.getSettings(getApplicationContext())
					.isNewDBReady()
					&& ContextUtils.getSettings(getApplicationContext())
							.isNewIMGReady()) {
				try {
					FileDownloadDTO dto = ContextUtils
							.getSettings(getApplicationContext())
							.getDBFileDTO();
					if (dto == null) {
						ContextUtils.getSettings(getApplicationContext())
								.setNewDBReady(false);
					} else {
						File src = new File(dto.getFilepath());
						File dst = getDatabasePath(Constant.DB_NAME);
						if (src.renameTo(dst)) {
							MetaDataDTO metaDTO = ContextUtils
									.getSettings(getApplicationContext())
									.getMetadataDTO();
							if (metaDTO != null) {
								ContextUtils.getSettings(getApplicationContext()).setDBVersion(metaDTO.getVersion());
							}
							ContextUtils.getSettings(getApplicationContext()).setNewIMGReady(false);
							ContextUtils.getSettings(getApplicationContext()).setNewDBReady(false);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * The URL is the base URL plus the trimmed path. A successful download stores the file DTO
		 * and sets the database ready flag, which deployNewVersion reads on a later launch. Errors
		 * leave the flag false.
		 */
		private void updateDatabase(MetaDataDTO aData) {
			ContextUtils
					.getHttpService(getApplicationContext())
					.downloadFile(
							aData.getDbBaseUrl() + aData.getDbPath().trim(),
							new OnServiceFinished<FileDownloadDTO>() {
								@Override
								public void onServiceError(
										ServiceException[] aDetail) {
								}

								@Override
								public void onDataReceived(FileDownloadDTO aData) {
									ContextUtils
											.getSettings(
													getApplicationContext())
											.setNewDBReady(
													true);
									ContextUtils
											.getSettings(
													getApplicationContext())
											.setDBFileDTO(
													aData);
								}
							});
		}

	}// PrefetchData class

}

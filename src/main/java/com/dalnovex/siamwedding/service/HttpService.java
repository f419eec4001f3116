/*
 * Builds and sends the app's HTTP requests to its backend, one method per call. Each method hands
 * an HttpAsyncTask the endpoint, two parameter maps, the DTO class to fill and the caller's
 * callback. A static table of common device and app parameters is built once, by the first
 * constructor call, and shared by every instance. Each request clones that table so per-call
 * changes never reach the shared copy, and puts its own values in a second map with numbers turned
 * into decimal strings. No method returns a result: the outcome reaches the caller only through
 * the OnServiceFinished callback typed to the matching DTO.
 */
package com.dalnovex.siamwedding.service;

import android.content.Context;
import android.os.Build;

import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.BasicDTO;
import com.dalnovex.siamwedding.service.dto.CommentDTO;
import com.dalnovex.siamwedding.service.dto.FileDownloadDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextData;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class HttpService {

	/**
	 * Shared by all instances and filled only while still null, so its values come from the first
	 * context passed to a constructor; later instances reuse them unchanged.
	 */
	private static HashMap<String, String> PARAM_TABLE;

	private Context mContext;

	public HttpService(Context aContext, ContextData aContextData) {
		mContext = aContext;
		
		try {

			// NOTE : Common parameters
			if (PARAM_TABLE == null) {
				PARAM_TABLE = new HashMap<String, String>();
				PARAM_TABLE.put("platform", Constant.PLATFORM);
				// Build.MODEL + "" turns a null model into the text "null". URLEncoder then
				// form-encodes it, so a model name "AB 12" is stored as "AB+12".
				PARAM_TABLE.put("mid", URLEncoder.encode(Build.MODEL + "", "UTF-8"));
				PARAM_TABLE.put("appv", ContextUtils.getAppVersion(mContext));
				PARAM_TABLE.put("rev", Constant.API_REVISION);
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this catch is not expected to run.
			e.printStackTrace();
		}

	}
	
	public void login(String facebookUserId, String facebookAccessToken, OnServiceFinished<LoginResultDTO> aCallback) {
		// Cloning gives the task its own map of the common parameters. Every request method runs
		// on a constructed instance, so the table is already built at this point.
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("facebook_id", facebookUserId);
		postMap.put("facebook_access_token", facebookAccessToken);

		// The DTO class tells the task which type to fill from the response. The result goes to
		// aCallback rather than being returned.
		HttpAsyncTask<LoginResultDTO> aTask = new HttpAsyncTask<LoginResultDTO>(mContext, "https://service.example/api/user/login.json", getMap, postMap, LoginResultDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void getMetaData(int version, OnServiceFinished<MetaDataDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		// version + "" sends the number as decimal text, so 12 becomes "12"; the reply's
		// data.version is read back into MetaDataDTO.
		postMap.put("version", version + "");
		
		HttpAsyncTask<MetaDataDTO> aTask = new HttpAsyncTask<MetaDataDTO>(mContext, "http://service.example/api/metadata/get.json", getMap, postMap, MetaDataDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void addCommentDestination(int destinationId, String title, String comment, String sessionToken,
			OnServiceFinished<BasicDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("destination_id", destinationId + "");
		postMap.put("title", title);
		postMap.put("comment", comment);
		postMap.put("session_token", sessionToken);

		// Destination and hotel comments share this endpoint. Only the id key, destination_id here
		// and hotel_id in addCommentHotel, tells them apart.
		HttpAsyncTask<BasicDTO> aTask = new HttpAsyncTask<BasicDTO>(mContext, "https://service.example/api/comment/add.json", getMap, postMap, BasicDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void addCommentHotel(int hotelId, String title, String comment, String sessionToken,
			OnServiceFinished<BasicDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("hotel_id", hotelId + "");
		postMap.put("title", title);
		postMap.put("comment", comment);
		postMap.put("session_token", sessionToken);

		HttpAsyncTask<BasicDTO> aTask = new HttpAsyncTask<BasicDTO>(mContext, "https://service.example/api/comment/add.json", getMap, postMap, BasicDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void deleteComment(int commentId, String sessionToken, OnServiceFinished<BasicDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("comment_id", commentId + "");
		postMap.put("session_token", sessionToken);

		HttpAsyncTask<BasicDTO> aTask = new HttpAsyncTask<BasicDTO>(mContext, "https://service.example/api/comment/delete.json", getMap, postMap, BasicDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void getCommentDestinationList(int destinationId, int since, int count, OnServiceFinished<CommentDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();
		// Logs the inputs before the request; getCommentHotelList builds the same kind of request
		// without this log.
		Common.log("Comment : destinationId : " + destinationId + ", since : " + since + ", count : " + count);
		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("destination_id", destinationId + "");
		// since and count go out as decimal strings, and the reply's data.has_more flag is read
		// into CommentDTO.
		postMap.put("since", since + "");
		postMap.put("count", count + "");
		
		HttpAsyncTask<CommentDTO> aTask = new HttpAsyncTask<CommentDTO>(mContext, "http://service.example/api/comment/list.json", getMap, postMap, CommentDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void getCommentHotelList(int hotelId, int since, int count, OnServiceFinished<CommentDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// Post
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("hotel_id", hotelId + "");
		postMap.put("since", since + "");
		postMap.put("count", count + "");
		
		HttpAsyncTask<CommentDTO> aTask = new HttpAsyncTask<CommentDTO>(mContext, "http://service.example/api/comment/list.json", getMap, postMap, CommentDTO.class, aCallback);
		aTask.executePOST();
	}

	public void getBannerList(OnServiceFinished<BannerDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		// The post map stays empty, but it is still passed and the request still goes out through
		// executePOST.
		HashMap<String, String> postMap = new HashMap<String, String>();

		HttpAsyncTask<BannerDTO> aTask = new HttpAsyncTask<BannerDTO>(mContext, "http://service.example/api/banner/list.json", getMap, postMap, BannerDTO.class, aCallback);
		aTask.executePOST();
	}
	
	public void downloadFile(String url, OnServiceFinished<FileDownloadDTO> aCallback) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> getMap = (HashMap<String, String>) PARAM_TABLE.clone();

		HashMap<String, String> postMap = new HashMap<String, String>();

		// The URL comes straight from the caller rather than a fixed endpoint, and this is the
		// only request here sent with executeGET. The common parameters are still passed.
		HttpAsyncTask<FileDownloadDTO> aTask = new HttpAsyncTask<FileDownloadDTO>(mContext, url, getMap, postMap, FileDownloadDTO.class, aCallback);
		aTask.executeGET();
	}
}

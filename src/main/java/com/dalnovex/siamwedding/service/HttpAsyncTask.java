/*
 * Runs one HTTP GET or POST off the UI thread with Apache HttpClient, reads the body into JSON
 * text and converts it into an instance of T with JsonDtoConverter. The constructor fixes the URL
 * and POST pairs, and executePOST or executeGET then sets the method and starts the task. How the
 * body is read depends on the response headers: gzip, deflate, a binary type that is saved to a
 * file, or plain text. Failures are gathered in mExceptionList, and on the UI thread the callback
 * gets either the result or the gathered exceptions.
 */
package com.dalnovex.siamwedding.service;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.JsonDtoConverter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HttpAsyncTask class provides background task of http request. Using, with generic type will help return correspond data type of class.
 */
public class HttpAsyncTask<T> extends AsyncTask<Void, T, T> {

	/**
	 * mMethod is set to one of these two constants only by executePOST and executeGET.
	 */
	public static final int HTTP_POST = 1;
	public static final int HTTP_GET = HTTP_POST + 1; // 2

	/**
	 * The base URL, plus "?" and the query string when GET parameters were given.
	 */
	private String mFullUrl;
	private ArrayList<NameValuePair> mPostParamList;
	private Context mContext;
	private String mResponse;
	private Class<T> mResponseClass;

	private OnServiceFinished<T> mCallback;
	private int mMethod;
	/**
	 * Written during the background work, then read on the UI thread in onPostExecute or
	 * onCancelled.
	 */
	private ArrayList<ServiceException> mExceptionList;
	private int mConnectionId;
	private HttpRequestBase httpReq;

	/**
	 * Constructor
	 * @param aContext Context of the task.
	 * @param aUrl URL of service to call.
	 * @param aGetParamMap HashMap obj. of string key-pair parameters for sending with GET method.
	 * @param aPostParamMap HashMap obj. of string key-pair parameters for sending with POST method.
	 * @param aResponseClass Class which used for data holder on receiving data.
	 * @param aCallback Listener interface for service response.
	 */
	public HttpAsyncTask(Context aContext,
			String aUrl, HashMap<String, String> aGetParamMap,
			HashMap<String, String> aPostParamMap,
			Class<T> aResponseClass, OnServiceFinished<T> aCallback) {
		this.mContext = aContext;
		this.mExceptionList = new ArrayList<ServiceException>();
		if (aGetParamMap != null && aGetParamMap.size() > 0) {
			String getParams = createGetParamString(aGetParamMap);
			aGetParamMap.clear();
			mFullUrl = aUrl + "?" + getParams;
		} else
			mFullUrl = aUrl;

		// A null POST map gives an empty list, so the POST is sent with an empty form body.
		mPostParamList = aPostParamMap == null ? new ArrayList<NameValuePair>()
				: createPostParamList(aPostParamMap);
		this.mResponseClass = aResponseClass;
		this.mCallback = aCallback;
	}

	/**
	 * Execute task with POST method.
	 */
	public void executePOST() {
		mMethod = HTTP_POST;
		multithreadExecute();
	}

	/**
	 * Execute task with GET method.
	 */
	public void executeGET() {
		mMethod = HTTP_GET;
		multithreadExecute();
	}

	/**
	 * Execute task with multithreaded by checking SDK version of the device. Most of it's should run in multithread.
	 */
	@SuppressWarnings("unchecked")
	private void multithreadExecute() {
		// On API 11 and later, reflection calls executeOnExecutor with AsyncTask's public static
		// THREAD_POOL_EXECUTOR, so this task can run alongside others. Any reflection failure is
		// only logged; the task then does not start and no callback is made.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Common.loge("POND5", ">=11: MULTITHREAD");
				Class<? extends Object> execType = Class
						.forName("java.util.concurrent.Executor");
				Class<? extends Object> taskType = getClass();
				Field poolExecutorField = taskType
						.getField("THREAD_POOL_EXECUTOR");
				Object poolExecutor = poolExecutorField.get(this);
				Method m = taskType.getMethod("executeOnExecutor", execType,
						Object[].class);
				// The empty Void array is the varargs params passed on to doInBackground.
				m.invoke(this, poolExecutor, new Void[] {});
			} catch (Exception e) {
				Common.loge("POND2", e.toString());
			}
		} else {
			Common.loge("POND5", "<11: NORMAL");
			super.execute();
		}
	}

	/**
	 * Create get param string from string key-pair map object.
	 * 
	 * @param aParamMap hasmap object of string key-pair parameters
	 * @return get param string.
	 */
	private static String createGetParamString(HashMap<String, String> aParamMap) {
		// Sorting the keys gives a fixed parameter order. Values are inserted as given, without
		// URL encoding.
		ArrayList<String> keyList = new ArrayList<String>(aParamMap.keySet());
		Collections.sort(keyList);

		StringBuilder paramBuilder = new StringBuilder();
		for (String key : keyList) {
			paramBuilder.append(String.format("&%s=%s", key,
					aParamMap.get(key)));
		}
		// Drops the "&" that comes before the first pair; an empty map gives "".
		if (paramBuilder.length() > 0)
			paramBuilder.delete(0, 1);
		return paramBuilder.toString();
	}

	/**
	 * Create post param list of NameValue from string key-pair map object.
	 * 
	 * @param aParamMap hasmap object of string key-pair parameters
	 * @return post param list
	 */
	private static ArrayList<NameValuePair> createPostParamList(
			HashMap<String, String> aParamMap) {
		ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();
		ArrayList<String> keyList = new ArrayList<String>(aParamMap.keySet());
		// Pairs are sorted by key, the same order the GET string uses.
		Collections.sort(keyList);

		for (String key : keyList) {
			paramList.add(new BasicNameValuePair(key, aParamMap.get(key)));
		}
		return paramList;
	}

	@Override
	protected T doInBackground(Void... params) {
		HttpParams httpParameters = new BasicHttpParams();

		// Set Time out
		int timeoutConnection = 60000;
		// Connection and socket read timeouts are both 60000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);

		// Set socket timeout
		int timeoutSocket = 60000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient client = new DefaultHttpClient(httpParameters);

		T dto = null;

		try {
			if (mMethod == HTTP_POST) {
				HttpPost post = new HttpPost(mFullUrl);
				Common.loge("POND3", mFullUrl);
				Common.log("mPostParamList : " + mPostParamList);
				RawUrlEncodedFormEntity entity = new RawUrlEncodedFormEntity(
						mPostParamList);
				// Asking for gzip or deflate is why the compressed branches below exist.
				post.setHeader("Accept-Encoding", "gzip, deflate");
				post.setEntity(entity);
				post.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
						HttpVersion.HTTP_1_1);
				// Turning off Expect: 100-continue makes the client send the body at once instead
				// of waiting for an interim reply.
				post.getParams().setBooleanParameter(
						CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
				httpReq = post;
			} else if (mMethod == HTTP_GET) {
				httpReq = new HttpGet(mFullUrl);
			}

			HttpResponse response = client.execute(httpReq);

			// Status 200 and 401 both have their body read. Any other status only logs and leaves
			// dto null with no exception added, so the callback gets an empty array.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK
					&& response.getStatusLine().getStatusCode() != HttpStatus.SC_UNAUTHORIZED) {
				sentBroadcastHttpError();
			} else {
				// Only the first header of each name is checked. gzip is tested before deflate,
				// and the binary case is used only when neither encoding applies.
				boolean isDeflate = false, isGZip = false, isBinary = false;
				if (response.getFirstHeader("Content-Encoding") != null) {
					if (response.getFirstHeader("Content-Encoding").getValue()
							.equalsIgnoreCase("deflate"))
						isDeflate = true;
				}

				if (response.getFirstHeader("Content-Encoding") != null) {
					if (response.getFirstHeader("Content-Encoding").getValue()
							.equalsIgnoreCase("gzip"))
						isGZip = true;
				}

				if (response.getFirstHeader("Content-Type") != null) {
					if (response.getFirstHeader("Content-Type").getValue()
							.startsWith("application/x-"))
						isBinary = true;
				}

				// One 1024-byte buffer is shared by the deflate and binary copy loops.
				byte[] bytes = new byte[1024];
				StringBuilder responseBuilder = new StringBuilder();
				if (isGZip) {
					HttpEntity httpEntity = response.getEntity();
					responseBuilder.append(getJsonText(httpEntity));
				} else if (isDeflate) {
					InputStream inflaterStream = new InflaterInputStream(
							response.getEntity().getContent());
					// Decoded as UTF-8 once whole, so no character is split at a read's edge.
					ByteArrayOutputStream inflated = new ByteArrayOutputStream();
					try {
						int length;
						while ((length = inflaterStream.read(bytes)) != -1) {
							inflated.write(bytes, 0, length);
						}
					} finally {
						inflaterStream.close();
					}
					responseBuilder.append(new String(inflated.toByteArray(), "UTF-8"));
				} else if (isBinary) {
					// Binary content is saved to a file; the response becomes its path and size
					String filename = System.currentTimeMillis() + ".db";
					File path = new File(mContext.getFilesDir(), filename);

					// The size reported in "s" is the Content-Length, not the number of bytes
					// written; -1 when the answer is sent without one (chunked).
					long filesize = response.getEntity().getContentLength();
					if (!path.exists() || path.length() != filesize) {
						OutputStream outputStream = null;
						InputStream inputStream = null;
						try {
							outputStream = new FileOutputStream(path);
							inputStream = response.getEntity().getContent();
							int length;
							int byteCnt = 0;
							while ((length = inputStream.read(bytes)) > 0) {
								outputStream.write(bytes, 0, length);
								byteCnt += length;
							}
							outputStream.flush();

						} catch (Exception e) {
							// A part-saved file is no download: the task reports the error
							mExceptionList.add(new ServiceException(e));
							return null;
						} finally {
							if (inputStream != null)
								inputStream.close();
							if (outputStream != null)
								outputStream.close();
						}
						
					}
					// For example a saved file "123.db" of 2048 bytes gives {"f":"<files
					// dir>/123.db","s":2048}, which is then converted like any other JSON.
					responseBuilder.append(String.format(
									"{\"f\":\"%s\",\"s\":%d}",
									path.getAbsolutePath(), filesize));
				} else {
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(response.getEntity()
									.getContent(), "UTF-8"));
					String line = null;
					while ((line = rd.readLine()) != null) {
						// Each line gets "\n" appended, so the text ends with a newline; line
						// breaks in the body are kept as "\n".
						responseBuilder.append(line).append("\n");
					}
				}
				String json = responseBuilder.toString();
				// toString never returns null. The "null" text also arises when getJsonText fails,
				// because appending a null String adds "null"; dto then stays null and the
				// recorded IOException reaches onServiceError.
				if (json == null || "null".equals(json))
					dto = null;
				else {

					// JSONObject needs an object at the top level; a top-level array or other text
					// throws JSONException.
					dto = JsonDtoConverter.convert(new JSONObject(json), mResponseClass);
					
				}
				Common.loge("POND", json); 
				Common.log("dto : " + dto);
			}

		} catch (UnsupportedEncodingException uee) {
			Common.loge("POND", uee.toString());
			mExceptionList.add(new ServiceException(uee));
		} catch (ClientProtocolException cpe) {
			Common.loge("POND", cpe.toString());
			mExceptionList.add(new ServiceException(cpe));
		} catch (UnknownHostException ioe) {
			Common.loge("POND", ioe.toString());
			sentBroadcastHttpError();
			mExceptionList.add(new ServiceException(ioe));
		} catch (SocketTimeoutException ioe) {
			Common.loge("POND", ioe.toString());
			sentBroadcastHttpError();
			mExceptionList.add(new ServiceException(ioe));
		} catch (IOException ioe) {
			Common.loge("POND", ioe.toString());
			mExceptionList.add(new ServiceException(ioe));
		} catch (JSONException jse) {
			Common.loge("POND", jse.toString());
			mExceptionList.add(new ServiceException(jse));
		} 
		return dto;
	}

	/**
	 * Inflates the whole gzip body into memory, then decodes it as UTF-8 in one piece. It returns
	 * null after recording the error if reading fails.
	 */
	private String getJsonText(HttpEntity aHttpEntity) {
		InputStream in = null;
		String jsonText = null;
		byte[] buf = new byte[512];

		try {
			in = aHttpEntity.getContent();
			// The GZIPInputStream constructor reads the gzip header, so a malformed body can
			// already throw here.
			GZIPInputStream gis = new GZIPInputStream(in);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int len;
			while ((len = gis.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}

			jsonText = new String(baos.toByteArray(), "utf8");
		} catch (IOException ioe) {
			mExceptionList.add(new ServiceException(ioe));
		} finally {
			closeInputStream(in);
		}

		return jsonText;
	}

	private void closeInputStream(InputStream aInputStream) {
		try {
			if (aInputStream != null) {
				aInputStream.close();
			}
		} catch (IOException ioe) {
			// ServiceException is thrown with no throws clause, so it is unchecked; thrown from
			// getJsonText's finally block, it escapes doInBackground uncaught.
			throw new ServiceException(ioe);
		}
	}

	private void closeReader(Reader aReader) {
		try {
			if (aReader != null) {
				if (aReader != null)
					aReader.close();
			}
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
	}

	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);

		// A null result covers every failure path, including the non-200/401 status case where the
		// array passed on is empty.
		if (result != null)// Failed if no result from service.
			this.mCallback.onDataReceived(result);
		else
			this.mCallback.onServiceError(mExceptionList
					.toArray(new ServiceException[0]));
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so the callback
		// still hears about the task, with a cancel entry added after any errors already gathered.
		mExceptionList.add(new ServiceException("HttpAsyncTask Cancelled"));
		this.mCallback.onServiceError(mExceptionList
				.toArray(new ServiceException[0]));
	}

	private void sentBroadcastHttpError() {
		// Only writes a log line; nothing is broadcast.
		Common.log("POND5", "http error");
	}

}

/*
 * Implements a live search screen over the local destination, hotel and article tables. Each text
 * change in the search header cancels any unfinished GetSearchResult task and starts a new one
 * with the current text; clearing the text empties the list instead. The background task runs LIKE
 * queries through the DAOs and builds one flat list of grouped rows: a non-clickable heading row
 * followed by that group's matches, sorted case-insensitively by display text. onPostExecute
 * appends that list to the shared searchResult list backing the adapter, unless lastQuery has
 * since become empty.
 */
package com.dalnovex.siamwedding.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.SearchResultListAdapter;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.HeaderBarSearch;
import com.dalnovex.siamwedding.database.ArticleDAO;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.DestinationSectionDAO;
import com.dalnovex.siamwedding.database.HotelDAO;
import com.dalnovex.siamwedding.database.HotelSectionDAO;
import com.dalnovex.siamwedding.database.value.ArticleValue;
import com.dalnovex.siamwedding.database.value.DestinationSectionValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelSectionValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.dto.SearchResultDTO;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class SearchActivity extends BaseActivity {
	private ListView lvSearchResult;
	private HeaderBarSearch header;
	private TextView tvWebsite;
	/**
	 * Text of the header at its latest change; onPostExecute reads it to drop results that arrive
	 * after the box was cleared.
	 */
	private String lastQuery;
	/**
	 * The most recent search task, kept so the next keystroke can cancel it before starting
	 * another.
	 */
	private GetSearchResult getSearchResult;
	/**
	 * Backing list shared with searchResultListAdapter; it is only changed on the UI thread and
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<SearchResultDTO> searchResult;
	private SearchResultListAdapter searchResultListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_search);
		// Drops the window background so the layout alone is drawn behind the content.
		getWindow().setBackgroundDrawable(null);

		header = (HeaderBarSearch) findViewById(R.id.headerBarSearch);
		
		tvWebsite = (TextView) findViewById(R.id.tvMoreinWeb);
		// Sizes scale with screen width: for mScreenWidth 1080 the text is 54 px and each padding
		// side is (int) 30.24 = 30 px.
		tvWebsite.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 20);
		tvWebsite.setPadding((int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028),
				(int) (mScreenWidth * 0.028));

		lvSearchResult = (ListView) findViewById(R.id.lvSearchResult);

		searchResult = new ArrayList<SearchResultDTO>();
		searchResultListAdapter = new SearchResultListAdapter(this,
				searchResult);
		lvSearchResult.setAdapter(searchResultListAdapter);

		header.setAfterTextChangedListener(new HeaderBarSearch.AfterTextChangedListener() {
			@Override
			public void afterTextChangedListener(Editable s) {
				Common.log("Search afterTextChanged|" + s);
				lastQuery = header.getText().toString();

				// An empty query clears the list directly without starting a task, so no database
				// work runs for blank input.
				if(header.getText().length() == 0) {
					searchResult.clear();
					searchResultListAdapter.notifyDataSetChanged();
					lvSearchResult.invalidateViews();
				} else {
					// Only a task that has not finished is cancelled; a finished one has already
					// posted its rows.
					if (getSearchResult != null
						&& getSearchResult.getStatus() != AsyncTask.Status.FINISHED) {
						synchronized (getSearchResult) {
							getSearchResult.cancel(true);
						}
					}
					// An AsyncTask runs once only, so every query needs a new instance.
					getSearchResult = new GetSearchResult();
					getSearchResult.execute(header.getText().toString());
				}
			}
		});

		// Hide the website link while the soft keyboard takes up the screen
		final View activityRootView = findViewById(R.id.rlContent);
		activityRootView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								// The root view spans the whole window while rlContent shrinks
								// when the keyboard resizes the layout, so the difference grows
								// when the keyboard opens. With a 1920 px root and 1200 px
								// content, the difference of 720 exceeds 100 and the link is
								// hidden.
								int heightDiff = activityRootView
										.getRootView().getHeight()
										- activityRootView.getHeight();
								if (heightDiff > 100) {
									tvWebsite.setVisibility(View.GONE);
								} else {
									tvWebsite.setVisibility(View.VISIBLE);
								}

							}
						});

	}
	
	/**
	 * Runs a single query: onPreExecute empties the shown list, doInBackground builds rows off the
	 * UI thread, and onPostExecute fills the list back in.
	 */
	class GetSearchResult extends AsyncTask<String, Void, ArrayList<SearchResultDTO>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clearing before the background work starts keeps rows of an earlier query from
			// mixing with the ones appended in onPostExecute.
			searchResult.clear();
			searchResultListAdapter.notifyDataSetChanged();
		}
		@Override
		protected ArrayList<SearchResultDTO> doInBackground(String... params) {
			if(params[0].length() == 0) return null;
			// isCancelled is checked between database steps because cancel(true) cannot stop a
			// query already running; a superseded task then returns early with null.
			if(isCancelled()) return null;
			
			ArrayList<SearchResultDTO> result = new ArrayList<SearchResultDTO>();
			
			DestinationDAO destinationDAOs = new DestinationDAO(getApplicationContext());
			destinationDAOs.open();

			// Each placeholder gets the same substring pattern, so for the query "beach" every
			// column is matched against "%beach%"; the argument count must equal the number of ?
			// marks.
			DestinationValue[] destinationValues = destinationDAOs.select("name_en LIKE ? OR name_th LIKE ? OR name_zh LIKE ?", new String[] {"%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%"});

			destinationDAOs.close();
			
			if(isCancelled()) return null;
			
			DestinationSectionDAO destinationSectionDAO = new DestinationSectionDAO(getApplicationContext());
			destinationSectionDAO.open();
			DestinationSectionValue[] destinationSectionValues = destinationSectionDAO.select("content_en LIKE ? OR content_th LIKE ? OR content_zh LIKE ?", new String[] {"%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%"});
			destinationSectionDAO.close();
			
			if(isCancelled()) return null;
			
			// Destination
			if(destinationSectionValues.length != 0 || destinationValues.length != 0) {
				SearchResultDTO resultData = new SearchResultDTO();
				resultData.setResult("Destination");
				resultData.setClickable(false);
				result.add(resultData);
				
				if(isCancelled()) return null;
				
				// Matches are gathered in a separate list and sorted there, so the heading row
				// already in result stays on top.
				ArrayList<SearchResultDTO> destinationSectionResult = new ArrayList<SearchResultDTO>();
				for(DestinationValue value : destinationValues) {
					if(isCancelled()) break;
					resultData = new SearchResultDTO();
					resultData.setSectionLevel(false);
					resultData.setValueDAO(value);
					// The _en, _zh and _th variants are passed to ContextUtils.lang, which yields
					// the single string shown for the row.
					resultData.setResult(ContextUtils.lang(getApplicationContext(), value.getNameEn(), value.getNameZh(), value.getNameTh()));								
					resultData.setClickable(true);
					destinationSectionResult.add(resultData);
				}
				for(DestinationSectionValue value : destinationSectionValues) {
					if(isCancelled()) break;
					// Section rows hold only a destination id, so the parent destination is loaded
					// to build the label and carry the row's value object.
					DestinationDAO destinationDAO = new DestinationDAO(getApplicationContext());
					destinationDAO.open();
					DestinationValue[] destinationValue = destinationDAO.select("destination_id=?", new String[] {value.getDestinationId() + ""});
					destinationDAO.close();
		
					resultData = new SearchResultDTO();
					resultData.setSectionLevel(true);
					// The matched section id is stored on the destination value, so a
					// section-level row carries which section matched along with its destination.
					destinationValue[0].setDestinationSectionId(value.getDestinationSectionId());
					resultData.setValueDAO(destinationValue[0]);
					resultData.setResult(ContextUtils.lang(getApplicationContext(), destinationValue[0].getNameEn(), destinationValue[0].getNameZh(), destinationValue[0].getNameTh()) 
							+ " - " + ContextUtils.lang(getApplicationContext(), value.getTitleEn(), value.getTitleZh(), value.getTitleTh()));
					resultData.setClickable(true);
					destinationSectionResult.add(resultData);
				}
					
				Collections.sort(destinationSectionResult, new Comparator<SearchResultDTO>() {
					@Override
					public int compare(SearchResultDTO o1, SearchResultDTO o2) {
						// Ordering ignores case, so "bangkok" sorts before "Chiang Mai".
						return o1.getResult().compareToIgnoreCase(o2.getResult());
					}
				});
				result.addAll(destinationSectionResult);
			}
			
			if(isCancelled()) return null;
			
			// Hotel search also covers the detail columns, so six placeholders receive the same
			// pattern.
			HotelDAO hotelDAOs = new HotelDAO(getApplicationContext());
			hotelDAOs.open();

			HotelValue[] hotelValues = hotelDAOs.select("name_en LIKE ? OR name_th LIKE ? OR name_zh LIKE ? OR detail_en LIKE ? OR detail_th LIKE ? OR detail_zh LIKE ?", new String[] {"%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%"});

			hotelDAOs.close();
			
			if(isCancelled()) return null;
			
			HotelSectionDAO hotelSectionDAO = new HotelSectionDAO(getApplicationContext());
			hotelSectionDAO.open();
			HotelSectionValue[] hotelSectionValues = hotelSectionDAO.select("content_en LIKE ? OR content_th LIKE ? OR content_zh LIKE ?", new String[] {"%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%"});
			hotelSectionDAO.close();
			
			if(isCancelled()) return null;
			
			// Hotel
			if(hotelSectionValues.length != 0 || hotelValues.length != 0) {
				SearchResultDTO resultData = new SearchResultDTO();
				resultData.setResult("Hotel");
				resultData.setClickable(false);
				result.add(resultData);
				
				if(isCancelled()) return null;
				
				ArrayList<SearchResultDTO> hotelSectionResult = new ArrayList<SearchResultDTO>();
				for(HotelValue value : hotelValues) {
					if(isCancelled()) break;
					// Each hotel row is labelled with its destination, for example "Hotel name,
					// Destination name".
					DestinationDAO destinationDAO = new DestinationDAO(getApplicationContext());
					destinationDAO.open();
					DestinationValue[] destinationValue = destinationDAO.select("destination_id=?", new String[] {value.getDestinationId() + ""});
					destinationDAO.close();
		
					resultData = new SearchResultDTO();
					resultData.setSectionLevel(false);
					resultData.setValueDAO(value);
					resultData.setResult(ContextUtils.lang(getApplicationContext(), value.getNameEn(), value.getNameZh(), value.getNameTh()) 
							+ ", " + ContextUtils.lang(getApplicationContext(), destinationValue[0].getNameEn(), destinationValue[0].getNameZh(), destinationValue[0].getNameTh()));								
					resultData.setClickable(true);
					hotelSectionResult.add(resultData);
				}
				for(HotelSectionValue value : hotelSectionValues) {
					if(isCancelled()) break;
					// A section match needs two lookups, hotel by hotel_id and then destination by
					// that hotel's destination_id, to build "Hotel, Destination - Section title".
					HotelDAO hotelDAO = new HotelDAO(getApplicationContext());
					hotelDAO.open();
					HotelValue[] hotelValue = hotelDAO.select("hotel_id=?", new String[] {value.getHotelId() + ""});
					hotelDAO.close();
		
					DestinationDAO destinationDAO = new DestinationDAO(getApplicationContext());
					destinationDAO.open();
					DestinationValue[] destinationValue = destinationDAO.select("destination_id=?", new String[] {hotelValue[0].getDestinationId() + ""});
					destinationDAO.close();
		
					resultData = new SearchResultDTO();
					resultData.setSectionLevel(true);
					// As with destinations, the matched section id is stored on the hotel value
					// passed to the row.
					hotelValue[0].setHotelSectionId(value.getHotelSectionId());
					resultData.setValueDAO(hotelValue[0]);
					resultData.setResult(ContextUtils.lang(getApplicationContext(), hotelValue[0].getNameEn(), hotelValue[0].getNameZh(), hotelValue[0].getNameTh()) 
							+ ", " + ContextUtils.lang(getApplicationContext(), destinationValue[0].getNameEn(), destinationValue[0].getNameZh(), destinationValue[0].getNameTh())
							+ " - " + ContextUtils.lang(getApplicationContext(), value.getTitleEn(), value.getTitleZh(), value.getTitleTh()));
					resultData.setClickable(true);
					hotelSectionResult.add(resultData);
				}
					
				Collections.sort(hotelSectionResult, new Comparator<SearchResultDTO>() {
					@Override
					public int compare(SearchResultDTO o1, SearchResultDTO o2) {
						return o1.getResult().compareToIgnoreCase(o2.getResult());
					}
				});
				result.addAll(hotelSectionResult);
			}
			
			if(isCancelled()) return null;
			
			ArticleDAO articleDAO = new ArticleDAO(getApplicationContext());
			articleDAO.open();
			ArticleValue[] articleValues = articleDAO.select("description_en LIKE ? OR description_th LIKE ? OR description_zh LIKE ?", new String[] {"%" + params[0] + "%", "%" + params[0] + "%", "%" + params[0] + "%"});
			articleDAO.close();
			
			if(isCancelled()) return null;

			// Articles are matched on their description columns only, and their rows show the
			// title.
			if(articleValues.length != 0) {
				SearchResultDTO resultData = new SearchResultDTO();
				resultData.setResult("About Thailand");
				resultData.setClickable(false);
				result.add(resultData);

				// Arrays.asList is backed by articleValues, so sorting the list reorders the array
				// that the loop below walks.
				Collections.sort(Arrays.asList(articleValues),
						new Comparator<ArticleValue>() {
							@Override
							public int compare(ArticleValue o1,
									ArticleValue o2) {
								// Articles are ordered by the same title string their rows
								// display.
								String name1 = ContextUtils.lang(getApplicationContext(), o1.getTitleEn(), o1.getTitleZh(), o1.getTitleTh());
								String name2 = ContextUtils.lang(getApplicationContext(), o2.getTitleEn(), o2.getTitleZh(), o2.getTitleTh());
								return name1.compareToIgnoreCase(name2);
							}
						});
				if(isCancelled()) return null;
				
				for(ArticleValue value : articleValues) {
					if(isCancelled()) break;
					resultData = new SearchResultDTO();
					// Article rows set no section level, unlike destination and hotel rows.
					resultData.setValueDAO(value);
					resultData.setResult(ContextUtils.lang(getApplicationContext(), value.getTitleEn(), value.getTitleZh(), value.getTitleTh()));								
					resultData.setClickable(true);
					result.add(resultData);
				}
				if(isCancelled()) return null;
			}
			
			if(isCancelled()) return null;
			
			// Row order is Destination group, then Hotel group, then About Thailand group, each
			// present only when it has matches.
			return result;
		}
		
		@Override
		protected void onPostExecute(final ArrayList<SearchResultDTO> v) {
			// The list and adapter are updated in this Runnable on the UI thread, because the
			// adapter reads searchResult while drawing.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// If the box was emptied while this task ran, its rows are discarded and the
					// list is left empty.
					if(lastQuery.length() == 0) {
						searchResult.clear();
					} else if(v != null) {
						// Rows are appended rather than replacing the list, since onPreExecute
						// already cleared it.
						searchResult.addAll(v);
					}
					searchResultListAdapter.notifyDataSetChanged();
					lvSearchResult.invalidateViews();
				}
			});
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Records a screen view each time the activity becomes visible, including on return from
		// another screen.
		SiamWeddingApplication.trackScreen("Search", "Search");
	}
		
	public void onTATWebSiteClicked(View v) {
		String url = "http://www.tourismthailand.org/";
		// The tap is logged with the target address before a browser is opened.
		SiamWeddingApplication.trackEvent("Search", "Search", "Search", "OpenUrl", url, null);
		// ACTION_VIEW with an http Uri is handled by whatever app the system picks for web links.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);	
	}
}

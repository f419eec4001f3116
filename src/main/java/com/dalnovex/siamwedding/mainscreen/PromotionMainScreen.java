/*
 * Shows two lists of promotions read from the local database: rows of type "wedding" and rows of
 * type "promotion", each sorted by list order and turned into PromotionDTO items for a
 * PromotionListAdapter. initInflate builds the header, then both lists, then the menu bar whose
 * tab clicks switch which list is visible, so exactly one list shows at a time. A language change
 * redraws the header, the list rows and the menu bar text. Each time the screen becomes visible it
 * is reported to screen tracking.
 */
package com.dalnovex.siamwedding.mainscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.PromotionListAdapter;
import com.dalnovex.siamwedding.base.BaseMainScreen;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.component.PromotionMenuBar;
import com.dalnovex.siamwedding.database.PromotionDAO;
import com.dalnovex.siamwedding.database.value.PromotionValue;
import com.dalnovex.siamwedding.dto.PromotionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Relies on the inherited mLayoutInflater, mContext, mCurrentLanguage and
 * mOnLanguageChangedListener from BaseMainScreen.
 */
public class PromotionMainScreen extends BaseMainScreen {
	
	HeaderBar header;
	
	PromotionMenuBar promotionMenuBar;
	/**
	 * Exactly one of the two lists is VISIBLE at a time; the other is GONE.
	 */
	ListView lvWedding;
	ListView lvHoneymoon;
	
	ArrayList<String> weddingList;
	ArrayList<String> honeymoonList;
	
	/**
	 * The lists handed to each list's adapter, filled once during initInflate.
	 */
	ArrayList<PromotionDTO> weddingDetail;
	ArrayList<PromotionDTO> honeymoonDetail;
	
	public PromotionMainScreen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PromotionMainScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromotionMainScreen(Context context) {
		super(context);
	}

	@Override
	protected void initInflate() {
		// Inflating with this as the parent attaches the layout, so the findViewById calls below
		// can find its views.
		mLayoutInflater.inflate(R.layout.mainscreen_promotion, this);

        // header
        header = (HeaderBar)findViewById(R.id.headerBar);
        header.setLeftBtnMode(HeaderBar.HEADER_MODE_SEARCH);
        // The right button follows the current language, so it is set again in onLanguageChanged.
        header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
        header.setTitle(R.string.header_promotion);
        header.setOnLanguageChangedListener(mOnLanguageChangedListener);
        
        // Both lists are set up before the menu bar listener and before any language change,
        // because both use lvWedding and lvHoneymoon and would fail on null fields.
        setupWeddingList();
        setupHoneymoonList();
		
        promotionMenuBar = (PromotionMenuBar) findViewById(R.id.promotionMenuBar);
        promotionMenuBar.setOnMenuClickedListener(new PromotionMenuBar.OnMenuClickedListener() {
			@Override
			public void onMenuClickedListener(int tabId) {
				// The wedding tab shows the wedding list. Any other tab id shows the honeymoon list.
				if (tabId == PromotionMenuBar.TAB_WEDDING) {
					lvWedding.setVisibility(View.VISIBLE);
					lvHoneymoon.setVisibility(View.GONE);
				} else {
					lvWedding.setVisibility(View.GONE);
					lvHoneymoon.setVisibility(View.VISIBLE);
				}
			}
		});
        
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == VISIBLE) {
			SiamWeddingApplication.trackScreen("MainScreen", "Promotion");
		}
	}
	
	private void setupWeddingList() {
		
		lvWedding = (ListView)findViewById(R.id.weddingList);
        
    	weddingDetail = getWeddingListData();
    	PromotionListAdapter adapter = new PromotionListAdapter(mContext, weddingDetail);
    	lvWedding.setAdapter(adapter);
    	// The wedding list starts shown and the honeymoon list starts hidden.
    	lvWedding.setVisibility(View.VISIBLE);
	}
	
	private void setupHoneymoonList() {
		
		lvHoneymoon = (ListView)findViewById(R.id.honeymoonList);
        
    	honeymoonDetail = getHoneymoonListData();
    	PromotionListAdapter adapter = new PromotionListAdapter(mContext, honeymoonDetail);
    	lvHoneymoon.setAdapter(adapter);
    	lvHoneymoon.setVisibility(View.GONE);
	}
	
	
    private ArrayList<PromotionDTO> getWeddingListData() {

    	// The DAO is opened and closed inside this method; none is kept between calls.
    	PromotionDAO dao = new PromotionDAO(getContext());
        dao.open();
        
        String whereClause = "type=?";
        PromotionValue[] values = dao.select(whereClause, new String[]{"wedding"});
        
        // Arrays.asList is backed by the array, so this sorts values in place, ascending by list
        // order; for example orders 3, 1, 2 become 1, 2, 3. The sort is stable, so ties keep the
        // DAO's order, and comparing rather than subtracting cannot overflow.
        Collections.sort(Arrays.asList(values), new Comparator<PromotionValue>() {
            public int compare(PromotionValue o1, PromotionValue o2) {
                return (o1.getListOrder() < o2.getListOrder()) ? -1 : (o1.getListOrder() > o2.getListOrder()) ? 1 : 0;
            }
        });
        
        ArrayList<PromotionDTO> results = new ArrayList<PromotionDTO>();
        
        // Copies only the display fields; list order and type are not carried into the DTO.
        for (PromotionValue value : values) {
        	PromotionDTO newsData = new PromotionDTO();
        	newsData.setPromotionId(value.getPromotionId());
        	newsData.setContentImages(value.getContentImages());
        	newsData.setBannerImage(value.getBannerImage());
        	newsData.setTitleEn(value.getTitleEn());
        	newsData.setTitleZh(value.getTitleZh());
        	newsData.setTitleTh(value.getTitleTh());
        	newsData.setPrice(value.getPrice());
        	results.add(newsData);
        }
        
        dao.close();
        return results;
    }
    
    private ArrayList<PromotionDTO> getHoneymoonListData() {

    	PromotionDAO dao = new PromotionDAO(getContext());
        dao.open();
        
        String whereClause = "type=?";
        // Same steps as getWeddingListData, but the rows selected are those whose type is
        // "promotion".
        PromotionValue[] values = dao.select(whereClause, new String[]{"promotion"});
        
        Collections.sort(Arrays.asList(values), new Comparator<PromotionValue>() {
            public int compare(PromotionValue o1, PromotionValue o2) {
                return (o1.getListOrder() < o2.getListOrder()) ? -1 : (o1.getListOrder() > o2.getListOrder()) ? 1 : 0;
            }
        });
        
        ArrayList<PromotionDTO> results = new ArrayList<PromotionDTO>();
        
        for (PromotionValue value : values) {
        	PromotionDTO newsData = new PromotionDTO();
        	newsData.setPromotionId(value.getPromotionId());
        	newsData.setContentImages(value.getContentImages());
        	newsData.setBannerImage(value.getBannerImage());
        	newsData.setTitleEn(value.getTitleEn());
        	newsData.setTitleZh(value.getTitleZh());
        	newsData.setTitleTh(value.getTitleTh());
        	newsData.setPrice(value.getPrice());
        	results.add(newsData);
        }
        
        dao.close();
        return results;
    }
	
	@Override
	protected void onLanguageChanged() {
        // header
        header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
        // Re-setting the title resource makes the header pick up the string for the new language.
        header.setTitle(R.string.header_promotion);
		// ListView
		lvHoneymoon.invalidateViews();
		// invalidateViews redraws the visible rows of both lists, so each row is drawn again in
		// the new language without rebuilding the adapters.
		lvWedding.invalidateViews();
		promotionMenuBar.updateText();
	}
	
}

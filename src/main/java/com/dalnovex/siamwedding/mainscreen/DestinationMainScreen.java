/*
 * Builds the Destination tab: a list of destinations from the database, sorted by list order,
 * under a non-selectable header view that holds a banner gallery and a Top Ten label. The banner
 * gallery is filled asynchronously from the HTTP service. A successful reply is also cached in
 * settings; on error the cached reply is shown instead, or three bundled images when nothing is
 * cached. Tapping a banner opens its URL. For a Molome banner the URL opens only when that package
 * is installed; otherwise the user is sent to its store page.
 */
package com.dalnovex.siamwedding.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.DestinationListAdapter;
import com.dalnovex.siamwedding.base.BaseMainScreen;
import com.dalnovex.siamwedding.component.GalleryViewPager;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.dto.BannerDTO;
import com.dalnovex.siamwedding.exception.ServiceException;
import com.dalnovex.siamwedding.listener.OnServiceFinished;
import com.dalnovex.siamwedding.service.dto.BannerItemDTO;
import com.dalnovex.siamwedding.util.Constant;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DestinationMainScreen extends BaseMainScreen
{
    HeaderBar header;
    ListView lvDestination;
    /**
     * The gallery lives inside the list header view, not the screen layout, so it is found through
     * that header view.
     */
    GalleryViewPager galBanner;
    TextView tvTopTen;


    public DestinationMainScreen(Context context,
	        AttributeSet attrs,
	        int defStyle)
    {
        super(context, attrs, defStyle);
    }


    public DestinationMainScreen(Context context,
	        AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DestinationMainScreen(Context context)
    {
        super(context);
    }

    @Override
    protected void initInflate()
    {
	    mLayoutInflater.inflate(R.layout.mainscreen_destination, this);

	    header = (HeaderBar)findViewById(R.id.headerBar);
	    header.setLeftBtnMode(HeaderBar.HEADER_MODE_SEARCH);
	    header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
	    header.setTitle(R.string.header_destination);
	    header.setOnLanguageChangedListener(mOnLanguageChangedListener);

	    // Everything below the header, including the banner request, starts from setupListView.
	    setupListView();
    }

    @Override
    protected void onVisibilityChanged(View changedView,
            int visibility)
    {
    	super.onVisibilityChanged(changedView, visibility);

    	if (visibility == View.VISIBLE)
    	{
    		SiamWeddingApplication.trackScreen("MainScreen", "Destination");
    	}
    }

    private void setupListView()
    {
    	lvDestination = (ListView) findViewById(R.id.lvDestination);

    	// The header is inflated without a parent because the ListView attaches it, so its
    	// children must be looked up on this view, not on the screen.
    	View view = mLayoutInflater.inflate(R.layout.view_detail_header_destination, null);
    	galBanner = (GalleryViewPager) view.findViewById(R.id.galleryViewPager);
    	ImageView ivShadow = (ImageView)view.findViewById(R.id.ivShadow);
    	LinearLayout llTopTen = (LinearLayout)view.findViewById(R.id.llTopTen);
    	// Padding is 2.8% of the screen width on every side; a 720 px screen gives (int) 20.16 =
    	// 20 px.
    	llTopTen.setPadding((int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028), (int) (mScreenWidth * 0.028));
    	tvTopTen = (TextView)view.findViewById(R.id.tvTopTen);
    	// Text size is width / 24, which is 30 px on a 720 px screen.
    	tvTopTen.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScreenWidth / 24);
    	setViewSize(ivShadow, 666, 20, 1.0f);

    	// The header is added before setAdapter, which older Android versions require. Passing
    	// false makes it non-selectable, but it still takes list position 0, so adapter rows start
    	// at position 1.
    	lvDestination.addHeaderView(view, null, false);
    	lvDestination.setAdapter(new DestinationListAdapter(mContext, getListData()));
    	// setupBanner only starts the request; the gallery is filled later from its callback.
    	setupBanner();
    	galBanner.setOnImageClickedListener(new GalleryViewPager.OnImageClickedListener()
		{
			@Override
			public void onImageClickListener(BannerDTO dto)
			{
				SiamWeddingApplication.trackEvent("MainScreen", "Destination", "Banner", "OpenUrl", dto.getUrl(), null);

				String strUri = null;

				// For a Molome banner whose package is missing, strUri stays null, so only the
				// store page opens and the banner URL is skipped.
				if (dto.isMolome())
				{
					if (ContextUtils.isAppInstalled(mContext, Constant.MOLOME_PACKAGE_NAME))
					{
						strUri = dto.getUrl();
					}
					else
					{
						try
						{
							// The market: scheme needs a store app; when none handles it,
							// ActivityNotFoundException falls through to the web store page.
							mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constant.MOLOME_PACKAGE_NAME)));
						}
						catch (android.content.ActivityNotFoundException anfe)
						{
							mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Constant.MOLOME_PACKAGE_NAME)));
						}
					}
				}
				else
				{
					strUri = dto.getUrl();
				}

				// An ActivityNotFoundException for a URI that no app handles is caught and
				// ignored, so the tap does nothing.
				if (strUri != null)
				{
					try
					{
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUri)));
					}
					catch (android.content.ActivityNotFoundException anfe)
					{}
				}
			}
		});
    }

    private void setupBanner() {
        // The service's BannerDTO is a reply type separate from the gallery's BannerDTO, and both
        // callbacks convert one into the other.
        ContextUtils.getHttpService(mContext).getBannerList(new OnServiceFinished<com.dalnovex.siamwedding.service.dto.BannerDTO>() {

            @Override
            public void onServiceError(ServiceException[] aDetail) {
                try {

                    // With no cached reply in settings, three bundled mock drawables are shown, so
                    // a first failure with nothing cached still shows images.
                    if(ContextUtils.getSettings(mContext).getBanner() == null) {
                        ArrayList<BannerDTO> drawables = new ArrayList<>();
                        int[] imageMock = new int[]{R.drawable.mock_pic_about1, R.drawable.mock_pic_about2, R.drawable.mock_pic_about3};
                        for (int i = 0; i < imageMock.length; i++) {
                            BannerDTO dto = new BannerDTO();
                            dto.setMockImage(getResources().getDrawable(imageMock[i]));
                            drawables.add(dto);
                        }
                        galBanner.setImageList(drawables);
                    } else {

                        Log.d("#######", "getBanner SharePref: "+ ContextUtils.getSettings(mContext).getBanner());
                        ArrayList<BannerDTO> newBannerDTOs = new ArrayList<>();
                        com.dalnovex.siamwedding.service.dto.BannerDTO bannerDTO = ContextUtils.getSettings(mContext).getBanner();
                        BannerItemDTO[] bannerItemDTO = bannerDTO.getBanner();
                        if(bannerItemDTO != null) {
                            for (BannerItemDTO v : bannerItemDTO) {
                                BannerDTO newValue = new BannerDTO();
                                // Each image path is the reply's base URL joined to the item path:
                                // base "/img/" and path "a.jpg" give "/img/a.jpg". A null item
                                // array gives an empty gallery.
                                newValue.setImagePath(bannerDTO.getImageBaseUrl() + v.getImagePath());
                                newValue.setUrl(v.getUrl());
                                newValue.setMolome(v.isMolome());
                                newBannerDTOs.add(newValue);
                            }
                        }
                        galBanner.setImageList(newBannerDTOs);
                    }
                } catch (IOException e) {
                    // An IOException while reading settings is only printed, and the gallery is
                    // left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataReceived(com.dalnovex.siamwedding.service.dto.BannerDTO aData) {
                // A reply marked unsuccessful changes nothing: neither the gallery nor the cached
                // copy.
                if (aData.isSuccess()) {
                    BannerItemDTO[] bannerItemDTO = aData.getBanner();
                    ArrayList<BannerDTO> result = new ArrayList<>();
                    if (bannerItemDTO != null) {
                        for (BannerItemDTO item : bannerItemDTO) {
                            BannerDTO dto = new BannerDTO();
                            dto.setImagePath(aData.getImageBaseUrl() + item.getImagePath());
                            dto.setUrl(item.getUrl());
                            dto.setMolome(item.isMolome());
                            result.add(dto);
                        }


                    }
                    galBanner.setImageList(result);
                    // Caching the reply after it is displayed lets a later failed request reuse
                    // this banner list.
                    ContextUtils.getSettings(mContext).setBanner(aData);

                }
            }
        });
    }

    private List<DestinationValue> getListData()
    {
    	DestinationDAO dao = new DestinationDAO(getContext());
    	dao.open();

    	DestinationValue[] values = dao.selectAll();
    	// Arrays.asList gives a fixed-size list backed by the array, so sorting it also reorders
    	// values; a fixed-size list is still fine for the adapter.
    	List<DestinationValue> ret = Arrays.asList(values);

    	Collections.sort(ret, new Comparator<DestinationValue>()
		{
			@Override
			public int compare(DestinationValue o1, DestinationValue o2)
			{
				// Sorts ascending by listOrder, returning -1, 0 or 1; orders 3, 1, 2 come out 1,
				// 2, 3. Collections.sort is stable, so rows with equal order keep their database
				// order.
				return (o1.getListOrder() < o2.getListOrder()) ? -1 : (o1.getListOrder() > o2.getListOrder()) ? 1:0;
			}
		});

    	// selectAll has already returned the rows as an array, so closing after the sort does not
    	// affect the returned list.
    	dao.close();

    	return ret;
    }
    @Override
    protected void onLanguageChanged()
    {
    	header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
	    header.setTitle(R.string.header_destination);
	    // The header texts and the Top Ten label are set again from string resources so they
	    // follow the new language.
	    tvTopTen.setText(R.string.top_10_destinations);
    }
}

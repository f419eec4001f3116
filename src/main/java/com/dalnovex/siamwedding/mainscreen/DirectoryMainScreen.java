/*
 * Builds the Directory tab: one image tile for each directory category row in the database,
 * ordered by list order, each titled in the current language. initInflate reads and sorts the
 * rows, creates the tiles and shares one click listener among them. A tap opens DirectoryActivity
 * with the tile's title and category id as extras. onLanguageChanged walks the same tiles and sets
 * their titles again from the rows they carry as tags.
 */
package com.dalnovex.siamwedding.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.activity.DirectoryActivity;
import com.dalnovex.siamwedding.base.BaseMainScreen;
import com.dalnovex.siamwedding.component.DirectoryImageView;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.DirectoryCategoryDAO;
import com.dalnovex.siamwedding.database.value.DirectoryCategoryValue;
import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ContextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class DirectoryMainScreen extends BaseMainScreen
{
    HeaderBar header;

    private static String TAG = "DirectoryMainScreen";
    ImageView ivSplashScreen;

    public DirectoryMainScreen(Context context,
                             AttributeSet attrs,
                             int defStyle)
    {
        super(context, attrs, defStyle);
    }


    public DirectoryMainScreen(Context context,
                             AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DirectoryMainScreen(Context context)
    {
        super(context);
    }

    @Override
    protected void initInflate()
    {
        mLayoutInflater.inflate(R.layout.mainscreen_directory, this);

        header = (HeaderBar) findViewById(R.id.headerBar);
        header.setLeftBtnMode(HeaderBar.HEADER_MODE_SEARCH);
        header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
        header.setTitle(R.string.header_directory);
        header.setOnLanguageChangedListener(mOnLanguageChangedListener);



        // The container is not kept as a field; onLanguageChanged looks it up again by id.
        LinearLayout llDirectoryList = (LinearLayout) findViewById(R.id.llDirectoryList);

        // One listener serves every tile and reads the title and category id back from the clicked
        // view, so each tile needs both set before it can be tapped.
        DirectoryImageView.OnImageClickedListener listener = new DirectoryImageView.OnImageClickedListener() {
            @Override
            public void onImageClickedListener(View view) {
                Common.loge("setOnClickListener");
                DirectoryImageView v = (DirectoryImageView) view;
                Intent intent = new Intent(getContext(), DirectoryActivity.class);
                intent.putExtra("Title", v.getTitle());
                // The category id is sent as a String extra under "direcCateId", beside the title
                // under "Title"; the receiver must read them with these keys and types.
                intent.putExtra("direcCateId", String.valueOf(v.getDirecCateId()));
                getContext().startActivity(intent);
            }
        };

        DirectoryCategoryDAO dtDb = new DirectoryCategoryDAO(getContext());
        dtDb.open();
        DirectoryCategoryValue[] values = dtDb.selectAll();

        // The sorted list is thrown away, but Arrays.asList writes through to values, so the array
        // itself ends up in ascending listOrder: orders 2, 0, 1 become 0, 1, 2. Equal orders keep
        // their database order because the sort is stable.
        Collections.sort(Arrays.asList(values), new Comparator<DirectoryCategoryValue>() {
            @Override
            public int compare(DirectoryCategoryValue o1, DirectoryCategoryValue o2) {
                return (o1.getListOrder() < o2.getListOrder()) ? -1 : (o1.getListOrder() > o2.getListOrder()) ? 1:0;
            }
        });

        DirectoryImageView ivDirectory;
        // Tiles are added in sorted order, so their order in the layout follows listOrder.
        for (int i = 0; i < values.length; i++){
            ivDirectory = new DirectoryImageView(getContext());
            // The tile keeps its row, so onLanguageChanged can set the title again.
            ivDirectory.setTag(values[i]);
            ivDirectory.setTitle(ContextUtils.lang(getContext(), values[i].getTitleEN(), values[i].getTitleZH(), values[i].getTitleTH()));
            ivDirectory.setClickable(true);
            ivDirectory.setOnImageClickedListener(listener);
            ivDirectory.setDirecCateId(values[i].getDirectoryCategoryId());
            ivDirectory.setImageResource(values[i].getBannerImage());
            llDirectoryList.addView(ivDirectory);

        }
        // All rows are already held in values, so the DAO can be closed once the tiles are built.
        dtDb.close();


    }

    @Override
    protected void onVisibilityChanged(View changedView,
            int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE)
        {
            SiamWeddingApplication.trackScreen("MainScreen", "Directory");
        }
    }

    @Override
    protected void onLanguageChanged()
    {
        header.setRightBtnMode(HeaderBar.getModeByLang(mCurrentLanguage));
        header.setTitle(R.string.header_directory);

        LinearLayout llDirectoryList = (LinearLayout) findViewById(R.id.llDirectoryList);
        // Every child must be a tile created in initInflate with a row as its tag; any other view
        // added to this layout would fail the casts.
        for (int i = 0; i < llDirectoryList.getChildCount(); i++)
        {
            DirectoryImageView ivDirectory = (DirectoryImageView) llDirectoryList.getChildAt(i);
            DirectoryCategoryValue value = (DirectoryCategoryValue) ivDirectory.getTag();
            ivDirectory.setTitle(ContextUtils.lang(getContext(), value.getTitleEN(), value.getTitleZH(), value.getTitleTH()));
        }
    }
}

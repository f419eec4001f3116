/*
 * Lists the directory entries of one category. The title and the category id come from the intent
 * extras. getDirectoryListData queries the matching rows, sorts them by list order and copies the
 * names, addresses and contacts in three languages into DTOs for the list adapter. If the extras
 * are missing or empty, no layout is set and title stays null, so onStart tracks a null title.
 */
package com.dalnovex.siamwedding.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;

import com.dalnovex.siamwedding.R;
import com.dalnovex.siamwedding.SiamWeddingApplication;
import com.dalnovex.siamwedding.adapter.DirectoryDetailListAdapter;
import com.dalnovex.siamwedding.base.BaseActivity;
import com.dalnovex.siamwedding.component.HeaderBar;
import com.dalnovex.siamwedding.database.DirectoryDAO;
import com.dalnovex.siamwedding.database.value.DirectoryValue;
import com.dalnovex.siamwedding.dto.DirectoryDetailDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class DirectoryActivity extends BaseActivity {
	private ListView lvDirectory;
	private String title = null;
	private String direcCateId;
	
	private ArrayList<DirectoryDetailDTO> directoryDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		Bundle extras = getIntent().getExtras();
		// Everything that builds the screen, including setContentView, runs only when extras
		// exist.
		if(extras != null && !extras.isEmpty()){
			title = extras.getString("Title");
			direcCateId = extras.getString("direcCateId");
			Log.d("####","title: "+title);
			Log.d("####","direcCateId: "+direcCateId);

			setContentView(R.layout.activity_directory);
			getWindow().setBackgroundDrawable(null);
			
			HeaderBar header = (HeaderBar) findViewById(R.id.headerBar);
			header.setTitle(title);
			
			lvDirectory = (ListView) findViewById(R.id.lvDirectory);
			
			// Must run after direcCateId is read above, because the query filters on it.
			directoryDetail = getDirectoryListData(); 

			lvDirectory.setAdapter(new DirectoryDetailListAdapter(this, directoryDetail));
		}

	}
	
	@Override
	public void onStart() {
		super.onStart();
		SiamWeddingApplication.trackScreen("DirectoryDetail", title);
	}
	 /**
	  * Opens the DAO, selects by category, sorts, copies each row into a DTO and closes the DAO.
	  * It returns an empty list when no rows match.
	  */
	 private ArrayList<DirectoryDetailDTO> getDirectoryListData() {
			DirectoryDAO directoryDAO = new DirectoryDAO(this);
			directoryDAO.open();
			
			
			DirectoryValue[] value = directoryDAO.select("directory_category_id=?",
									new String[]{
					String.valueOf(direcCateId)
			});
			
			ArrayList<DirectoryDetailDTO> results =  new ArrayList<DirectoryDetailDTO>();
			
			// Arrays.asList is backed by the array, so this sorts value in place for the loop
			// below. The order is ascending by list order, and Collections.sort is stable, so ties
			// keep their query order. For example, orders 3, 1, 2 become 1, 2, 3.
			Collections.sort(Arrays.asList(value), new Comparator<DirectoryValue>(){
			    public int compare(DirectoryValue o1, DirectoryValue o2) {
			        return o1.getListOrder() < o2.getListOrder() ? -1 : o1.getListOrder() > o2.getListOrder() ? 1 : 0;
			    }
			});
			
			DirectoryDetailDTO newsData;
			for (int i = 0; i < value.length; i++) {
				newsData = new DirectoryDetailDTO();
				newsData.setNameEn(value[i].getNameEN());
				newsData.setNameTh(value[i].getNameTH());
				newsData.setNameZh(value[i].getNameZH());
				newsData.setAddressEn(value[i].getAddressEN());
				newsData.setAddressTh(value[i].getAddressTH());
				newsData.setAddressZh(value[i].getAddressZH());
				newsData.setTelephones(value[i].getTelephones());
				newsData.setEmails(value[i].getEmails());
				newsData.setWebsite(value[i].getWebsite());
				results.add(newsData);
			}
			directoryDAO.close();
			
			return results;
		}

}

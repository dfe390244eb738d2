/*
 * Lists rewards, either from the URL passed in the intent or from the latest list when no URL is
 * given. It fills the BaseRewardsActivity hooks: doLoadData fetches the rows, fillAdapter hands
 * them to the adapter, and the getters supply the layout, default header, header view id and
 * enabled tab. Tapping a row opens DetailsActivity with the URL stored as the tag of the row's
 * title view, along with the current header id.
 */
package process.com.maxis.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.IOException;
import java.util.List;

import process.com.maxis.rewards.api.API;
import process.com.maxis.rewards.api.bean.RewardsListRow;
import process.com.maxis.rewards.utils.ActionBarInitialazer;

public class LatestListActivity extends BaseRewardsActivity implements OnItemClickListener, OnClickListener{

    private List<RewardsListRow> rewards;
    private RewardsListAdapter adapter;
    private String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // url and adapter are assigned before super.onCreate, so they already exist while it runs.
        url = getIntent().getStringExtra(DETAIL_URL_EXTRA);
        adapter = new RewardsListAdapter(this);        
        super.onCreate(savedInstanceState);
        // The back button appears only when the header is not the default latest header, which
        // means the list was opened from elsewhere.
        if(headerResId != getDeafaultheader()){
        	findViewById(R.id.back).setVisibility(View.VISIBLE);
        }
		findViewById(R.id.back).setOnClickListener(this);
        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    protected void doLoadData() throws IOException {
        API api = new API();
        try {
        	// A null URL selects the latest rewards list.
        	if(url != null){
        		rewards = api.getRewardsFromURL(url);
        	}else{
        		rewards = api.getLatestRewardsList();
        	}
		} catch (Exception e) {
			// Every failure becomes an IOException that carries only the message.
			throw new IOException(e.getMessage());
		}
    }

    @Override
    protected void fillAdapter() {
    	// A null result leaves the adapter's current data in place, but the adapter is still
    	// notified.
    	if(rewards != null){
    		   adapter.setData(rewards);
    	}
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.rewards_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       
            // The adapter stores each row's detail URL as the tag of its title view.
            String detail_url = view.findViewById(R.id.reward_title).getTag().toString();
          
            if(detail_url != null){
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra(DETAIL_URL_EXTRA, detail_url);
                intent.putExtra(HEADER_CAPTION_ID, headerResId);
                startActivity(intent);
            }
    }

	@Override
	protected int getDeafaultheader() {
		return R.drawable.title_latest;
	}

	@Override
	protected int getHeaderImage() {
		return R.id.header;
	}

	@Override
	protected int getEnabledTap() {
		return ActionBarInitialazer.INDEX_LATEST;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back){
			onBackPressed();
		}
		
	}

}

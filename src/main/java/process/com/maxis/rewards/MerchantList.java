/*
 * Lists merchants fetched from the URL given in the intent and opens DetailMerchant for a tapped
 * row. Loading and display follow the same BaseRewardsActivity hooks: doLoadData fetches the
 * merchants and fillAdapter passes them to a MerchantListAdapter. The back button returns to the
 * previous screen, and the header id received is forwarded to the next screen.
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
import process.com.maxis.rewards.api.bean.Merchant;
import process.com.maxis.rewards.utils.ActionBarInitialazer;

public class MerchantList extends BaseRewardsActivity implements OnClickListener, OnItemClickListener {
	protected static final String STATE_NAME = "state";
	
	private List<Merchant> merchants;
	private MerchantListAdapter adapter;
	private String url;
	
	public void onCreate(Bundle savedInstanceState) {
		// The URL must be read before super.onCreate so it is set while the base class runs.
		url = getIntent().getStringExtra(DETAIL_URL_EXTRA);
		super.onCreate(savedInstanceState);
		findViewById(R.id.back).setOnClickListener(this);
		adapter = new MerchantListAdapter(this);
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
	}

	protected void doLoadData() throws IOException {
		API api = new API();
		try {
			// Any API failure is rewrapped as an IOException that keeps only the message.
			merchants = api.getMerchants(url);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	protected void fillAdapter() {
		// A null list keeps the previous data, but the adapter is still notified.
		if(merchants != null){
			adapter.setData(merchants);
		}
		adapter.notifyDataSetChanged();
	}

	protected int getContentView() {
		return R.layout.merchant_list;
	}

	protected int getDeafaultheader() {
		// This header is used when the intent supplies none.
		return R.drawable.title_details;
	}

	protected int getHeaderImage() {
		return R.id.header;
	}

	protected int getEnabledTap() {
		return ActionBarInitialazer.INDEX_REWARDS;
	}

	public void onClick(View v) {
		if(v.getId() == R.id.back){
			onBackPressed();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The merchant name view carries that row's detail URL as its tag.
		String detail_url = view.findViewById(R.id.merch_name).getTag().toString();
        if(detail_url != null){
            Intent intent = new Intent(this, DetailMerchant.class);
            intent.putExtra(DETAIL_URL_EXTRA, detail_url);
            intent.putExtra(HEADER_CAPTION_ID, headerResId);
            startActivity(intent);
        }
	}
	
}

/*
 * Lists the branches behind a detail URL handed in by the previous screen and opens the merchant
 * list for the tapped branch. The base activity's onCreate starts the background load, which calls
 * doLoadData here, and its result callback calls fillAdapter. The adapter tags each row's name
 * view with the branch's detail URL, which onItemClick forwards together with the branch ID and
 * the current header.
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
import process.com.maxis.rewards.api.bean.BranchRow;
import process.com.maxis.rewards.utils.ActionBarInitialazer;

public class BranchesList extends BaseRewardsActivity implements OnItemClickListener, OnClickListener {

	private String url;
	private BranchesListAdapter adapter;
	private List<BranchRow> branches;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The URL must be read before super.onCreate, because that call starts the background task
		// whose doLoadData uses it.
		url = getIntent().getStringExtra(DETAIL_URL_EXTRA);
		super.onCreate(savedInstanceState);

		findViewById(R.id.back).setOnClickListener(this);
		adapter = new BranchesListAdapter(this);
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
	}

	@Override
	protected void doLoadData() throws IOException {
		API api = new API();
		try {
			branches = api.getBranches(url);
		} catch (Exception e) {
			// Any failure is rethrown as IOException so the base task treats it as a lost
			// connection and shows the no-internet dialog.
			throw new IOException(e.getMessage());
		}
	}

	@Override
	protected void fillAdapter() {
		if (branches != null) {
			adapter.setData(branches);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int getContentView() {
		return R.layout.branches_list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String detail_url = view.findViewById(R.id.branch_name).getTag().toString();
		Intent intent = new Intent(this, MerchantList.class);
		intent.putExtra(DETAIL_URL_EXTRA, detail_url);
		intent.putExtra(MerchantList.STATE_NAME, branches.get(position).getID());
		intent.putExtra(HEADER_CAPTION_ID, headerResId);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			onBackPressed();
		}
	}

	@Override
	protected int getDeafaultheader() {
		return R.drawable.title_details;
	}

	@Override
	protected int getHeaderImage() {
		return R.id.header;
	}

	@Override
	protected int getEnabledTap() {
		return ActionBarInitialazer.INDEX_REWARDS;
	}

}

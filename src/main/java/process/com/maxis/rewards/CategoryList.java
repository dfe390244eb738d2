/*
 * Shows the reward categories as a list with two buttons above it, and opens the latest-list
 * screen for whatever the user picks. Loading runs through the base activity: doLoadData fetches
 * the category root in the background, and fillAdapter hands its categories to the adapter. A row
 * tap forwards the detail URL stored as the category_name view's tag, and the left and right
 * buttons forward an entry from the top_menu_urls array. Each launch also passes the current
 * header resource, so the next screen keeps this header and its tab choice.
 */
package process.com.maxis.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.IOException;

import process.com.maxis.rewards.api.API;
import process.com.maxis.rewards.api.bean.Category;
import process.com.maxis.rewards.utils.ActionBarInitialazer;

public class CategoryList extends BaseRewardsActivity implements OnItemClickListener, OnClickListener {

	private Category categoryScreenRoot;
	private CategoryListAdapter adapter;
	/**
	 * These are positions in the top_menu_urls array: the left button takes entry 0 and the right
	 * button takes entry 1.
	 */
	private static final int POPULAR_INDEX = 0;
	private static final int EXPIRING_INDEX = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new CategoryListAdapter(this);
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
		findViewById(R.id.left_button_layout).setOnClickListener(this);
		findViewById(R.id.right_button_layout).setOnClickListener(this);
	}
	
	@Override
	protected void doLoadData() throws IOException {
		API api = new API();
		try {
			categoryScreenRoot = api.getCategories();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
	
	@Override
	protected void fillAdapter() {
		// When loading returned nothing, the adapter keeps its earlier list and is still notified.
		if (categoryScreenRoot != null) {
			adapter.setData(categoryScreenRoot.getCategories());
		} 
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int getContentView() {
		return R.layout.category_list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String detail_url = view.findViewById(R.id.category_name).getTag().toString();
		Intent intent = new Intent(this, LatestListActivity.class);
		intent.putExtra(DETAIL_URL_EXTRA, detail_url);
		intent.putExtra(HEADER_CAPTION_ID, headerResId);
		startActivity(intent);
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.left_button_layout == id || R.id.right_button_layout == id) {
			String[] urls = getResources().getStringArray(R.array.top_menu_urls);
			int i = R.id.left_button_layout == id ? POPULAR_INDEX : EXPIRING_INDEX;
			Intent intent = new Intent(this, LatestListActivity.class);
			intent.putExtra(DETAIL_URL_EXTRA, urls[i]);
			intent.putExtra(HEADER_CAPTION_ID, headerResId);
			startActivity(intent);
		}
	}

	@Override
	protected int getDeafaultheader() {
		return R.drawable.title_rewards;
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

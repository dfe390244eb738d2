/*
 * Adapts branch rows to a text-only list item: each row's ID goes into the branch_name view, its
 * detail URL becomes that view's tag, and NO_IMAGE makes the base adapter skip image loading.
 */
package process.com.maxis.rewards;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import process.com.maxis.rewards.api.bean.BranchRow;

/**
 * 
 * Adapter for {@link BranchRow}
 * 
 * 
 */
public class BranchesListAdapter extends BaseListAdapter<BranchRow> {

	private HashMap<Integer, String> dataToSet;

	public BranchesListAdapter(Context context) {
		super(context);
		dataToSet = new HashMap<Integer, String>();
	}

	@Override
	protected int getLayout() {
		return R.layout.branches_list_item;
	}

	@Override
	protected int getImageId() {
		return NO_IMAGE;
	}

	@Override
	protected Map<Integer, String> getDataForTextFields(BranchRow item) {
		// One map serves every row; overwriting its single key leaves only the current row's
		// value.
		dataToSet.put(R.id.branch_name, item.getID());
		return dataToSet;
	}

	@Override
	protected String getDetailUrl(BranchRow item) {
		return item.getDetailUrl();
	}

	@Override
	protected String getImageUrl(BranchRow item) {
		return null;
	}
}

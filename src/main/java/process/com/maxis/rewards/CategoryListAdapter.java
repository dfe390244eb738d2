/*
 * Adapts category rows to an item showing the name, the reward count and a logo that the base
 * adapter's ImageLoader loads from the row's image URL. The base adapter tags both text views with
 * the category detail URL.
 */
package process.com.maxis.rewards;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import process.com.maxis.rewards.api.bean.CategoryRow;

public class CategoryListAdapter extends BaseListAdapter<CategoryRow> {

	private HashMap<Integer, String> dataToSet;
	
	public CategoryListAdapter(Context context) {
		super(context);
		dataToSet = new HashMap<Integer, String>();
	}

	@Override
	protected int getLayout() {
		return R.layout.category_list_item;
	}

	@Override
	protected int getImageId() {
		return R.id.logo;
	}

	@Override
	protected Map<Integer, String> getDataForTextFields(CategoryRow item) {
		// Both keys are overwritten on every call, so the shared map holds exactly the current
		// row.
		dataToSet.put(R.id.category_name, item.getCategoryName());
		dataToSet.put(R.id.category_count, item.getRwdCnt());
		return dataToSet;
	}

	@Override
	protected String getImageUrl(CategoryRow item) {
		return item.getImageUrl();
	}

	@Override
	protected String getDetailUrl(CategoryRow item) {
		return item.getCategoryDetailUrl();
	}

	
}

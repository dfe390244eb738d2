/*
 * Adapts RewardsListRow items for a list by giving BaseListAdapter the row layout, the logo view
 * id, each row's title and merchant short name keyed by view id, and the detail and logo URLs.
 * getView then sets the title again on an EllipsizingTextView capped at three lines, reading it
 * from the map that getDataForTextFields fills.
 */
package process.com.maxis.rewards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import process.com.maxis.rewards.api.bean.RewardsListRow;
import process.com.maxis.rewards.utils.EllipsizingTextView;

public class RewardsListAdapter extends BaseListAdapter<RewardsListRow> {
    private final int MAX_CHARS_AMOUNT = 65;
    private final String TRIPLE_DOT = "...";
    private final String TAG = "RewardsAdapter";
    /**
     * One map is reused for every row; each getDataForTextFields call overwrites the same two
     * view-id keys and returns this same instance.
     */
    private HashMap<Integer, String> dataToSet = new HashMap<>();

    public RewardsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = super.getView(position, convertView, parent);
        EllipsizingTextView txtView = (EllipsizingTextView) layout.findViewById(R.id.reward_title);
        // Reads the title from the shared map, so it holds whatever the latest
        // getDataForTextFields call stored, or null if none has run yet.
        String txtVal = this.dataToSet.get(R.id.reward_title);
        txtView.setMaxLines(3);
        txtView.setText(txtVal);
        return layout;
    }

    @Override
    protected int getLayout() {
        return R.layout.rewards_list_item;
    }

    @Override
    protected int getImageId() {
        return R.id.logo;
    }

    @Override
    protected Map<Integer, String> getDataForTextFields(RewardsListRow item) {
        this.dataToSet.put(R.id.reward_title, item.getRewardTitle());
        this.dataToSet.put(R.id.merch_short_name, item.getMerchantShortName());
        return this.dataToSet;
    }

    @Override
    protected String getDetailUrl(RewardsListRow item) {
        return item.getDetailUrl();
    }

    @Override
    protected String getImageUrl(RewardsListRow item) {
        return item.getLogoUrl();
    }
}

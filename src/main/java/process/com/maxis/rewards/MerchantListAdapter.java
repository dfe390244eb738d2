/*
 * Adapts Merchant rows for a list that shows no image. getDataForTextFields writes a merchant's
 * name, address, postcode, state and business hours into one shared map keyed by view id. getView
 * then reads that map after super.getView to reveal optional fields, so it shows whatever the most
 * recent getDataForTextFields call stored.
 */
package process.com.maxis.rewards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import process.com.maxis.rewards.api.bean.Merchant;

public class MerchantListAdapter extends BaseListAdapter<Merchant> {
	
	/**
	 * One map is reused for every item. Each call overwrites the same six keys and returns this
	 * same instance.
	 */
	private HashMap<Integer, String> dataToSet = new HashMap<Integer, String>();

	public MerchantListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayout() {
		return R.layout.merchant_list_item;
	}

	@Override
	protected int getImageId() {
		// Merchant rows have no image view.
		return NO_IMAGE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout = super.getView(position, convertView, parent);
		// When business hours differ from Constants.EMPTY_STRING, the text is set and the
		// term_Conditions view is revealed. A missing key gives null, which also counts as
		// present.
		if(!(Constants.EMPTY_STRING.equals(dataToSet.get(R.id.business_hours)))){
			((TextView)layout.findViewById(R.id.business_hours)).setText(dataToSet.get(R.id.business_hours));
			layout.findViewById(R.id.term_Conditions).setVisibility(View.VISIBLE);
		}
		// Each address line is revealed only when it differs from Constants.EMPTY_STRING.
		if(!(Constants.EMPTY_STRING.equals(dataToSet.get(R.id.address_1)))){
			((TextView)layout.findViewById(R.id.address_1)).setText(dataToSet.get(R.id.address_1));
			layout.findViewById(R.id.address_1).setVisibility(View.VISIBLE);
		}
		if(!(Constants.EMPTY_STRING.equals(dataToSet.get(R.id.address_2)))){
			((TextView)layout.findViewById(R.id.address_2)).setText(dataToSet.get(R.id.address_2));
			layout.findViewById(R.id.address_2).setVisibility(View.VISIBLE);
		}
		return layout;
	}
	@Override
	protected Map<Integer, String> getDataForTextFields(Merchant item) {
		dataToSet.put(R.id.merch_name, item.getMerchangeName());
		dataToSet.put(R.id.address_1, item.getAdress_1());
		dataToSet.put(R.id.address_2, item.getAdress_2());
		dataToSet.put(R.id.postcode, item.getPostcode());
		dataToSet.put(R.id.state, item.getState());
		dataToSet.put(R.id.business_hours, item.getBusinessHour());
		return dataToSet;
	}

	@Override
	protected String getDetailUrl(Merchant item) {
		return item.getDetailUrl();
	}

	@Override
	protected String getImageUrl(Merchant item) {
		// Returns no URL, which matches NO_IMAGE from getImageId.
		return null;
	}

}

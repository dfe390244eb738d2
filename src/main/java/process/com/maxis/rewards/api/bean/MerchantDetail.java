/*
 * Single-object result for a merchant detail document. As a SingleElement, it receives the fields
 * of all of the document's rows.
 */
package process.com.maxis.rewards.api.bean;

public class MerchantDetail extends SingleElement {
	
	/**
	 * Only delegates, so values are stored trimmed like any other field.
	 */
	@Override
	public void setMapValue(String key, String value) {
		super.setMapValue(key, value);
	}
	
	/**
	 * Reads the merchant_name field.
	 */
	public String getMerchantShortName() {
		return fields.get("merchant_name");
	}
	
	public String getAddress_1() {
		return fields.get("address1");
	}
	
	public String getAddress_2() {
		return fields.get("address2");
	}

	public String getPostcode() {
		return fields.get("postcode");
	}
	
	public String getState() {
		return fields.get("state");
	}
	
	public String getPhone() {
		return fields.get("phone");
	}

	public String getFax() {
		return fields.get("fax");
	}
	
}

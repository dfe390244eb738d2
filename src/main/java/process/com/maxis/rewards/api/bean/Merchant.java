/*
 * Row bean for one merchant in a list. It reads the name, address lines, state, postcode, business
 * hours and detail URL from its stored fields.
 */
package process.com.maxis.rewards.api.bean;

public class Merchant extends RowElement {
	
	public String getMerchangeName() {
		return fields.get("merchant_name");
	}
	
	public String getAdress_1() {
		return fields.get("address1");
	}
	
	public String getAdress_2() {
		return fields.get("address2");
	}
	
	public String getState() {
		return fields.get("state");
	}
	
	public String getPostcode() {
		return fields.get("postcode");
	}
	
	public String getBusinessHour() {
		return fields.get("business_hour");
	}
	
	public String getDetailUrl() {
		// Reads detail_info_url, not detail_url as the other list rows do.
		return fields.get("detail_info_url");
	}
}

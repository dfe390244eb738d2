/*
 * Row bean for one entry of a rewards list, giving the title, merchant short name, logo URL and
 * detail URL from its stored fields.
 */
package process.com.maxis.rewards.api.bean;

public class RewardsListRow extends RowElement {

	public String getRewardTitle() {
		return fields.get("reward_title");
    }

	public String getMerchantShortName() {
    	return fields.get("merchant_short_name");
    }

	public String getLogoUrl() { 
    	return fields.get("logo_url"); 
    }

	public String getDetailUrl() {
		return fields.get("detail_url");
	}
    
}

/*
 * Row bean for one top voucher entry, reading its image URL, name and link from the fields stored
 * under top_voucher_ names.
 */
package process.com.maxis.rewards.api.bean;

public class TopVoucherRow extends RowElement {
	
	public String getTopVoucherImageUrl() {
		return fields.get("top_voucher_image_url");
	}
	
	public String getTopVoucherName() {
		return fields.get("top_voucher_name");
	}
	
	public String getTopVoucherUrl() {
		return fields.get("top_voucher_url");
	}

}

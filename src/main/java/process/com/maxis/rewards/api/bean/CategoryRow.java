/*
 * Row bean for one category. It reads its name, image URL, detail URL and rwd_cnt from the fields
 * the parser stored under those element names.
 */
package process.com.maxis.rewards.api.bean;

public class CategoryRow extends RowElement {
	
	public String getCategoryName() {
		return fields.get("category_name");
	}
	
	public String getImageUrl() {
		return fields.get("image_url");
	}
	
	public String getCategoryDetailUrl() {
		return fields.get("category_detail_url");
	}
	
	public String getRwdCnt() {
		return fields.get("rwd_cnt");
	}

}

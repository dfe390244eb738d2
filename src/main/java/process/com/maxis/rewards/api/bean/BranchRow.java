/*
 * Row bean for one branch entry, exposing its stored detail_url field.
 */
package process.com.maxis.rewards.api.bean;

public class BranchRow extends RowElement {
	
	public String getDetailUrl() {
        return fields.get("detail_url");
    }
}

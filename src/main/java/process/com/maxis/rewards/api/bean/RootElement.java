/*
 * Contract the SAX handler uses to add rows to a result and to find the row that receives field
 * values.
 */
package process.com.maxis.rewards.api.bean;

public interface RootElement {
	
	void addElement(RowElement element);
	boolean isEmpty();
	RowElement getLast();

}

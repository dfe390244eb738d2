/*
 * Lets one object serve as both root and row. Each added row has its fields copied in, and getLast
 * returns this object, so all fields land here.
 */
package process.com.maxis.rewards.api.bean;

public class SingleElement extends RowElement implements RootElement {

	
	@Override
	public void addElement(RowElement element) {
		fields.putAll(element.fields);
	}

	@Override
	public boolean isEmpty() {
		// Never empty, so fields that come before the first row are kept too.
		return false;
	}

	@Override
	public RowElement getLast() {
		return this;
	}
}

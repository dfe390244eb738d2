/*
 * Root that keeps every row in arrival order; it backs the plain list results.
 */
package process.com.maxis.rewards.api.bean;

import java.util.ArrayList;
import java.util.List;

public class DefaultRoot implements RootElement {
	
	private List<RowElement> data = new ArrayList<RowElement>();
	
	public List<? extends RowElement> getData() {
		return data;
	}

	@Override
	public void addElement(RowElement element) {
		data.add(element);
	}

	@Override
	public boolean isEmpty() {
		return data.isEmpty();
	}

	@Override
	public RowElement getLast() {
		// Throws on an empty list. The handler calls this only after isEmpty returns false.
		return data.get(data.size()-1);
	}
	
	

}

/*
 * Root for the category document. It keeps top voucher rows and category rows in separate lists
 * even when the parser sees them interleaved.
 */
package process.com.maxis.rewards.api.bean;

import java.util.ArrayList;
import java.util.List;

public class Category implements RootElement {
	
	private static final int VOUCHER = 1;
	private static final int CATEGORY = 2;
	
	/**
	 * Records which list received the latest row, so isEmpty and getLast follow that list. The
	 * value -1 means no row yet.
	 */
	private int currArray = -1;
	private List<CategoryRow> categories;
	private List<TopVoucherRow> topVoucher;
	
	
	public Category() {
		categories = new ArrayList<CategoryRow>();
		topVoucher = new ArrayList<TopVoucherRow>();
	}

	@Override
	public void addElement(RowElement element) {
		if(element instanceof CategoryRow) {
			categories.add((CategoryRow) element);
			currArray = CATEGORY;
		} else if(element instanceof TopVoucherRow) {
			topVoucher.add((TopVoucherRow) element);
			currArray = VOUCHER;
		}
	}

	@Override
	public boolean isEmpty() {
		// With no row yet this stays true, so the handler drops any field that comes before the
		// first row.
		boolean result = true;
		
		if(VOUCHER == currArray) {
			result = topVoucher.isEmpty();
		} else if (CATEGORY == currArray){
			result = categories.isEmpty();
		}
		
		return result;
	}

	@Override
	public RowElement getLast() {
		// Example: a top_voucher row followed by a row element leaves currArray at CATEGORY, so
		// later fields go to the CategoryRow.
		RowElement row = null;
		if(VOUCHER == currArray) {
			row = topVoucher.get(topVoucher.size()-1);
		} else if (CATEGORY == currArray){
			row = categories.get(categories.size()-1);
		}
		return row;
	}
	
	public List<CategoryRow> getCategories() {
		return categories;
	}
	
	public List<TopVoucherRow> getTopVoucher() {
		return topVoucher;
	}

}

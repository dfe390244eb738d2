package process.com.maxis.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import process.com.maxis.rewards.utils.cache.ImageLoader;

/**
 * 
 * Base list adapter initializes {@link ImageLoader} helper class and provides 
 * base implementation of {@link BaseAdapter#getView(int, View, ViewGroup)}.
 * 
 *
 * @param <E> type of data to show in adapter
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {

	protected Context context;
	private ImageLoader loader;
	private List<E> data;
	/**
	 * Sentinel returned by getImageId() to skip image loading; it is never a valid view id.
	 */
	protected static final int NO_IMAGE = -1;

	/**
	 * Initializes member fields({@link Context}), {@link List} with data and {@link ImageLoader} instance.
	 * 
	 * @param context
	 */
	public BaseListAdapter(Context context) {
		this.context = context;
		data = new ArrayList<E>();
		loader = new ImageLoader(context);
	}
	
	/**
	 * The given list is kept, not copied, so later changes to it show after
	 * notifyDataSetChanged(); a null list makes getCount() throw.
	 */
	public void setData(List<E> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public E getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are stable only while the list order does not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(getLayout(), null);
		
		E item = getItem(position);
		
		// Every key must be a TextView id in the inflated layout, or the cast or setText fails.
		Map<Integer, String> data = getDataForTextFields(item);
		
		for(Entry<Integer, String> mapEntry : data.entrySet()){
			TextView txtView = (TextView) layout.findViewById(mapEntry.getKey());
			String txtVal = mapEntry.getValue();
			txtView.setText(txtVal);
			// The detail URL is stored as the tag of every text view in the row, so click handlers
			// can read it from any of them; with a null URL the tag stays unset.
			String detailUrl = getDetailUrl(item);
			if(detailUrl != null){
				txtView.setTag(detailUrl);
			}
		}
		
		int imageId = getImageId();
		if(imageId != NO_IMAGE){
			ImageView image = (ImageView) layout.findViewById(imageId);
			loader.DisplayImage(getImageUrl(item), image);
		}
		return layout;
	}
	
	/**
	 * Gets layout item that is going to be inflated in adapter.
	 * @return
	 */
	protected abstract int getLayout();
	
	/**
	 * Gets image view id field in inflated item.
	 * @return <code> int id </code> of image view, if value is {@link #NO_IMAGE} than
	 * image is not loaded in view.
	 */
	protected abstract int getImageId();
	
	/**
	 * Gets image url for {@link ImageView}, in {@link #getView(int, View, ViewGroup)}
	 * if {@link #getImageId()} is not {@link #NO_IMAGE}, than {@link ImageLoader#DisplayImage(String, android.widget.ImageView)}
	 * is called on this image.
	 * @param item
	 * @return
	 */
	protected abstract String getImageUrl(E item);
	
	/**
	 * Extracts data from object to {@link Map}. 
	 * @param item
	 * @return {@link Map} with data to set into views.
	 */
	protected abstract Map<Integer, String> getDataForTextFields(E item);
	
	/**
	 * Gets data that must be connected with {@link TextView} with id field that is key in returned
	 * Map from {@link #getDataForTextFields(Object)}.
	 * @param item to extract data from.
	 * @return {@link String} - url to set, or <code>null</code>
	 */
	protected abstract String getDetailUrl(E item);

}

/*
 * Feeds a Gallery with one centre-cropped image per URL, fetched through its own ImageLoader. The
 * item id of each entry is its position.
 */
package process.com.maxis.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.util.List;

import process.com.maxis.rewards.utils.cache.ImageLoader;

public class GalleryAdapter extends BaseAdapter {
	private Context		 cntxt;
	private  ImageLoader   loader ;
	
	private List<String>	listUrls;
	public GalleryAdapter(Context cntxt, List<String> Urls) {
		this.cntxt = cntxt;
		listUrls = Urls;
		loader = new ImageLoader(cntxt);
	}

	public int getCount() {
		return listUrls.size();
	}

	public Object getItem(int index) {

		return listUrls.get(index);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int index, View view, ViewGroup parent) {

		// An item is built, and its image requested, only when no recycled view is passed in. A
		// recycled view is returned unchanged and keeps the image it was built with.
		if (view == null) {
			LinearLayout la = (LinearLayout) LayoutInflater.from(cntxt).inflate(R.layout.gallery_item, null);
			ImageView imgView = (ImageView) la.findViewById(R.id.main_img);
			loader.DisplayImage(listUrls.get(index), imgView);
			// Gallery.LayoutParams lets each item fill the gallery's height and width.
			la.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			imgView.setScaleType(ScaleType.CENTER_CROP);
			la.invalidate();
			view = la;
		}

		return view;
	}
}

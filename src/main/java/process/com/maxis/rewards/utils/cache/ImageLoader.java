package process.com.maxis.rewards.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread and sets them on their views on the UI thread. Loaded images are
 * kept in a cache that all loaders share, so one URL is fetched once.
 */
public class ImageLoader {

	private static final String TAG = "ImageLoader";
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * One thread loads every image in turn, so a URL asked for twice is in the cache by the second
	 * time.
	 */
	private static final ExecutorService loaderThread = Executors.newSingleThreadExecutor();
	private Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Shows the image at the URL in the view; a null URL leaves the view as it is.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		if (url == null) {
			return;
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		loaderThread.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = getBitmap(url);
				if (loaded != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(loaded);
						}
					});
				}
			}
		});
	}

	private static Bitmap getBitmap(String url) {
		Bitmap bitmap = cache.get(url);
		if (bitmap == null) {
			try {
				InputStream in = new URL(url).openStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Log.w(TAG, "Could not load " + url, e);
			}
			if (bitmap != null) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}
}

/*
 * Shows the details of one reward. onCreate reads a detail URL and a header drawable id from the
 * launching intent and starts GetData. GetData loads a RewardsDetail off the UI thread through
 * doLoadData. On success it stores the result in details and calls fillViews to populate the
 * layout; on failure it only shows a toast. The click handlers also read details, which is
 * assigned only after a successful load. Gallery selection drives a row of indicator dots, and
 * only the dot at the selected position is enabled.
 */
package process.com.maxis.rewards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

import java.io.IOException;

import process.com.maxis.rewards.api.API;
import process.com.maxis.rewards.api.bean.RewardsDetail;
import process.com.maxis.rewards.utils.ActionBarInitialazer;
import process.com.maxis.rewards.utils.DialogUtils;
import process.com.maxis.rewards.utils.cache.ImageLoader;

public class DetailsActivity extends Activity implements OnClickListener, OnItemSelectedListener {
	private TextView	phone, fax, webSiteView;
	private String		detail_Url;
	private ImageLoader	loader;
	private RewardsDetail	details;
	private FrameLayout	mainLayt;
	private DialogUtils	dlgUtils;
	private Gallery		gallery;
	private ImageView	imgHeader;
	private int			headerResId;
	private ImageView[]	selectedcheckBoxes;
	/**
	 * Sentinel for curr_checks meaning that no indicator dot has been enabled yet.
	 */
	private final int	NON_CHECKED = -1;
	/**
	 * curr_checks is the index into selectedcheckBoxes of the dot that is currently enabled.
	 */
	private int			curr_checks	= NON_CHECKED, indexEnabledTap;
	private final String	TAG	= "DeatilsActvity";
	/**
	 * Comparisons put this constant first, so a null value does not throw and counts as not empty.
	 */
	private String		 EMPPTY_STRING = "";
	private Button		backBtn;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set portrait screen
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		
		// The value is null when the intent carries no such extra; it is passed to API.getDetails
		// as it is.
		detail_Url = getIntent().getStringExtra(BaseRewardsActivity.DETAIL_URL_EXTRA);
		// The task can start before the views below are looked up. onPostExecute runs later on the
		// UI thread, after onCreate has returned, so loader and the other fields are set by the
		// time fillViews uses them.
		new GetData().execute();
		loader = new ImageLoader(this);
		
		dlgUtils = DialogUtils.getInstance();
		findViewById(R.id.addressBranch).setOnClickListener(this);
		findViewById(R.id.request_voucher).setOnClickListener(this);
		imgHeader = (ImageView) findViewById(R.id.header);
		// Falls back to title_details when the launching intent sets no header.
		headerResId = getIntent().getIntExtra(BaseRewardsActivity.HEADER_CAPTION_ID, R.drawable.title_details);
		imgHeader.setImageDrawable(getResources().getDrawable(headerResId));
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setOnItemSelectedListener(this);
		webSiteView = (TextView) findViewById(R.id.website);
		phone = (TextView) findViewById(R.id.phone);
		mainLayt = (FrameLayout) findViewById(R.id.button_layout);
		fax = (TextView) findViewById(R.id.fax);
		
		webSiteView.setOnClickListener(this);
		phone.setOnClickListener(this);
		fax.setOnClickListener(this);
		
		// The Latest tab is enabled only when opened from the latest list's header; every other
		// header enables the Rewards tab.
		indexEnabledTap = (headerResId == R.drawable.title_latest) ? ActionBarInitialazer.INDEX_LATEST : ActionBarInitialazer.INDEX_REWARDS;
		ActionBarInitialazer.initActionBar((ActionBar) findViewById(R.id.actionbar), this, indexEnabledTap);
	}
	
	/**
	 * Runs on the AsyncTask's background thread. Any exception from the API is rewrapped as an
	 * IOException that keeps only the message, so GetData has to catch just one type.
	 */
	protected RewardsDetail doLoadData() throws IOException {
		
		API api = new API();
		try {
			return api.getDetails(detail_Url);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
	
	/**
	 * Must run on the UI thread, and only after details has been assigned.
	 */
	protected void fillViews() {
		mainLayt.setVisibility(View.VISIBLE);
		final String shortTitle = details.getMerchantShortName();
		((TextView) findViewById(R.id.merch_shortname)).setText(shortTitle);
		((TextView) findViewById(R.id.rew_title)).setText(details.getRewardTitle());
		((TextView) findViewById(R.id.term_descr)).setText(details.getTerm());
		((TextView) findViewById(R.id.valid_until)).setText(details.getValidUntil());
		
		ImageView imgView = (ImageView) findViewById(R.id.logo);
		loader.DisplayImage(details.getLogoUrl(), imgView);
		((TextView) findViewById(R.id.about_value)).setText(details.getRewardDescription());
		((RatingBar) findViewById(R.id.rew_rating)).setRating(Float.parseFloat(details.getRewardRating()));// rating
																											// value
		Log.e("Rating", details.getRewardRating());
		// Dots are sized by the URL list, not by the photo count field, so each photo that the
		// gallery can select has its dot.
		if (details.getPhotoUrls().size() > 0) {
			int photoCnt = details.getPhotoUrls().size();
			// One dot is made per photo URL, and dot i gets id i. For example, 3 URLs give dots 0,
			// 1 and 2, so a gallery position can index the array directly.
			selectedcheckBoxes = new ImageView[photoCnt];
			LinearLayout la = (LinearLayout) findViewById(R.id.position);
			for (int i = 0; i < photoCnt; i++) {
				ImageView view = createCheckView(i);
				la.addView(view);
				selectedcheckBoxes[i] = view;
			}
			Log.e("PhotoUrls:", details.getPhotoUrls().toString());
			// The adapter gets the same list that sized the dots, so every gallery position has a
			// matching dot.
			gallery.setAdapter(new GalleryAdapter(this, details.getPhotoUrls()));
			findViewById(R.id.gallery_lay).setVisibility(View.VISIBLE);
		}
		
		// Branch-only rewards show a button that opens the branch list in place of a single
		// address block.
		if (details.isSelectedBranchOnly()) {

			findViewById(R.id.addressBranch).setVisibility(View.VISIBLE);
			Log.e("DEtail URL",details.getBranchlistUrl());

		} else {

			findViewById(R.id.address).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.address_1)).setText(details.getAddress_1());
			// The second address line stays hidden unless it differs from the empty string.
			if (!EMPPTY_STRING.equals(details.getAddress_2())) {
				TextView lblAdress2 = (TextView) findViewById(R.id.address_2);
				lblAdress2.setVisibility(View.VISIBLE);
				lblAdress2.setText(details.getAddress_2());
			}
			((TextView) findViewById(R.id.postcode)).setText(details.getPostcode());
			((TextView) findViewById(R.id.town)).setText(details.getTown());
			((TextView) findViewById(R.id.state)).setText(details.getState());
			((TextView) findViewById(R.id.phone)).setText(details.getPhone());
			if (!EMPPTY_STRING.equals(details.getFax())) {
				findViewById(R.id.fax_).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.fax)).setText(details.getFax());
			}
		}
		if (!EMPPTY_STRING.equals(details.getWebsite())) {
			
			findViewById(R.id.web_site).setVisibility(View.VISIBLE);
			// The label is built from the short name; for example, "Cafe" becomes "Cafe's
			// Website".
			webSiteView.setText(shortTitle+"'s Website");
		}
	}
	
	/**
	 * Dispatches on the id of the clicked view. Each branch reads details, which the load sets.
	 */
	public void onClick(View v) {
		int resId = v.getId();
		if (resId == R.id.addressBranch) {
			String detail_url = details.getBranchlistUrl();
			Intent intent = new Intent(this, BranchesList.class);
			intent.putExtra(BaseRewardsActivity.DETAIL_URL_EXTRA, detail_url);
			intent.putExtra(BaseRewardsActivity.HEADER_CAPTION_ID, headerResId);
			startActivity(intent);
		} else if (resId == R.id.request_voucher) {
			// Opens the messaging app with the reward's SMS code as the body and its SMS number as
			// the recipient.
			Intent smSintent = new Intent(Intent.ACTION_VIEW);
			smSintent.putExtra("sms_body", details.getSmsCode());
			smSintent.putExtra("address", details.getSmsNo());
			smSintent.setType("vnd.android-dir/mms-sms");
			startActivity(smSintent);
		} else if (resId == R.id.website) {
			
			String webAdress = details.getWebsite();
			 Intent intent = new Intent(Intent.ACTION_VIEW);
			 // The website string is used as the URI unchanged, so it needs a scheme for a browser
			 // to handle it.
			 intent.setData(Uri.parse(webAdress));
			
			 startActivity(intent);

		} else if (resId == R.id.phone) {
			// An empty phone number makes the tap do nothing.
			if (!EMPPTY_STRING.equals(details.getPhone()))
				DialogUtils.invokeCallDialog(this, details.getPhone());
		} else if (resId == R.id.fax) {
			if (!EMPPTY_STRING.equals(details.getFax()))
				DialogUtils.invokeCallDialog(this, details.getFax());
		}
	}
	/**
	 * Disables the previously enabled dot and then enables the one at position. For example,
	 * selecting 0 and then 2 leaves only dot 2 enabled and sets curr_checks to 2. The position
	 * must be less than the dot count.
	 */
	private void setCheckedCheckBox(int position) {
		if (curr_checks != NON_CHECKED) {
			selectedcheckBoxes[curr_checks].setEnabled(false);

		}
		selectedcheckBoxes[position].setEnabled(true);
		
		curr_checks = position;

	}
	
	private ImageView createCheckView(int id) {
		
		// The view is inflated without a parent; the caller adds it to the position row. It starts
		// disabled, which marks it as not selected.
		ImageView view = (ImageView) LayoutInflater.from(this).inflate(R.layout.indicator_positon, null);
		view.setEnabled(false);
		view.setId(id);
		return view;
	}
	
	/**
	 * The gallery position equals the dot index because both come from the same URL list.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		setCheckedCheckBox(position);
	}
	
	private void invokeWebActivity(String url){
		Intent intent = new Intent(this,WebViewActivity.class);
		intent.putExtra("website", url);
		intent.putExtra(BaseRewardsActivity.HEADER_CAPTION_ID, headerResId);
		startActivity(intent);
	}
	
	public void onNothingSelected(AdapterView<?> args0) {
	}
	
	protected class GetData extends AsyncTask<Void, Void, RewardsDetail> {
		/**
		 * ProgressDialog.show already displays the dialog when GetData is constructed in onCreate;
		 * onPreExecute shows the same dialog again.
		 */
		private ProgressDialog	dialog	= ProgressDialog.show(DetailsActivity.this, "", getResources().getString(R.string.loading),true);
		/**
		 * Set on the background thread and read in onPostExecute. AsyncTask makes the write
		 * visible to the UI thread.
		 */
		private boolean	bLostInternet= false;
		protected void onPreExecute() {
			dialog.show();
			super.onPreExecute();
		}
		
		/**
		 * Returns null when the load fails, and the flag records the failure.
		 */
		protected RewardsDetail doInBackground(Void... values) {
			
			RewardsDetail  result = null;
			try {
				result = doLoadData();
			} catch (IOException exc) {
				exc.printStackTrace();
				bLostInternet= true;
			}
			return result;
		}
		
		protected void onPostExecute(RewardsDetail result) {
			// On success it fills the views; on failure it shows a toast. The dialog is dismissed
			// in both cases.
			if(!bLostInternet){
			details = result;
			fillViews();
			}else{
				Toast.makeText(DetailsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
		}
	}
}

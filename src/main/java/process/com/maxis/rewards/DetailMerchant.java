/*
 * Shows one merchant's name, address, postcode, state, phone and fax, fetched from a detail URL
 * passed in the intent. onCreate starts a background task at once. The task shows a progress
 * dialog and loads through doLoadData, then on the main thread either stores the result in details
 * and calls fillViews or shows a short no-internet toast. Tapping phone or fax opens the call
 * dialog for that number once details holds a non-empty value, and back returns to the previous
 * screen.
 */
package process.com.maxis.rewards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

import java.io.IOException;

import process.com.maxis.rewards.api.API;
import process.com.maxis.rewards.api.bean.MerchantDetail;
import process.com.maxis.rewards.utils.ActionBarInitialazer;
import process.com.maxis.rewards.utils.DialogUtils;

/**
 * Activity for merchant details.
 *
 */
public class DetailMerchant extends Activity implements OnClickListener {

    private String detail_Url;
    private MerchantDetail details;
    private Button backBtn;
    private TextView phone;
    private TextView fax;
    private TextView addr1;
    private TextView addr2;
    private FrameLayout mainLayt;
    private ImageView imgHeader;
    private int headerResId;
    private int indexEnabledTap;
    private DialogUtils dlgUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The no-title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merchantdetail);
        detail_Url = getIntent().getStringExtra(BaseRewardsActivity.DETAIL_URL_EXTRA);
        // Starting the task before the views are looked up works because its result is delivered
        // on the main thread, which finishes onCreate first.
        new GetData().execute();
        dlgUtils = DialogUtils.getInstance();
        imgHeader = (ImageView) findViewById(R.id.header);
        // The header comes from the previous screen and falls back to title_details; it also
        // decides the highlighted tab below.
        headerResId = getIntent().getIntExtra(BaseRewardsActivity.HEADER_CAPTION_ID, R.drawable.title_details);
        imgHeader.setImageDrawable(getResources().getDrawable(headerResId));
        mainLayt = (FrameLayout) findViewById(R.id.button_layout);
        phone = (TextView) findViewById(R.id.phone);
        fax = (TextView) findViewById(R.id.fax);
        addr1 = (TextView) findViewById(R.id.address_1);
        addr2 = (TextView) findViewById(R.id.address_2);

        phone.setOnClickListener(this);
        fax.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // The Latest tab only for the title_latest header, otherwise Rewards.
        indexEnabledTap = headerResId == R.drawable.title_latest ? ActionBarInitialazer.INDEX_LATEST : ActionBarInitialazer.INDEX_REWARDS;
        ActionBarInitialazer.initActionBar((ActionBar) findViewById(R.id.actionbar), this, indexEnabledTap);
    }

    /**
     * Performs actual loading.
     *
     * @return {@link MerchantDetail}
     * @throws IOException
     */
    protected MerchantDetail doLoadData() throws IOException {
        API api = new API();
        try {
            // Any exception, not only an I/O one, is wrapped as IOException so the task marks the
            // load as a lost connection.
            return api.getMerchDetail(detail_Url);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Fills {@link TextView} views and makes them visible
     * when data is available.
     */
    protected void fillViews() {
        // The button layout becomes visible only once loaded data is being shown.
        mainLayt.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.merch_name)).setText(details.getMerchantShortName());
        // Each address line is shown only when its value differs from the empty string; otherwise
        // the view keeps the visibility the layout gives it.
        if (!Constants.EMPTY_STRING.equals(details.getAddress_1())) {
            addr1.setVisibility(View.VISIBLE);
            addr1.setText(details.getAddress_1());
        }
        if (!Constants.EMPTY_STRING.equals(details.getAddress_2())) {
            addr2.setVisibility(View.VISIBLE);
            addr2.setText(details.getAddress_2());
        }
        if (!Constants.EMPTY_STRING.equals(details.getFax())) {
            findViewById(R.id.fax_).setVisibility(View.VISIBLE);
            addr2.setVisibility(View.VISIBLE);
            addr2.setText(details.getAddress_2());
        }

        ((TextView) findViewById(R.id.postcode)).setText(details.getPostcode());
        ((TextView) findViewById(R.id.state)).setText(details.getState());
        ((TextView) findViewById(R.id.phone)).setText(details.getPhone());
        ((TextView) findViewById(R.id.fax)).setText(details.getFax());
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.phone) {
            // details stays null until a load succeeds, so taps made before that or after a failed
            // load do nothing.
            if (details != null && !Constants.EMPTY_STRING.equals(details.getPhone())) {
                DialogUtils.invokeCallDialog(this, details.getPhone());
            }
        } else if (resId == R.id.fax) {
            if (details != null && !Constants.EMPTY_STRING.equals(details.getFax())) {
                DialogUtils.invokeCallDialog(this, details.getFax());
            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    protected class GetData extends AsyncTask<Void, Void, MerchantDetail> {
        private ProgressDialog dialog;
        private boolean bLostInternet;

        public GetData() {
            super();
            bLostInternet = false;
            // The progress dialog is shown as soon as the task is constructed in onCreate, and
            // onPostExecute dismisses it whatever the outcome.
            dialog = ProgressDialog.show(DetailMerchant.this, "", getResources().getString(R.string.loading), true);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected MerchantDetail doInBackground(Void... values) {
            MerchantDetail result = null;
            try {
                result = doLoadData();
            } catch (IOException exc) {
                // net problem
                exc.printStackTrace();
                bLostInternet = true;
            }
            // On failure null is returned, and the flag tells onPostExecute not to use it.
            return result;
        }

        @Override
        protected void onPostExecute(MerchantDetail result) {
            if (!bLostInternet) {
                // details must be set before fillViews, which reads it; a failed load gets a toast
                // rather than the alert dialog used by the rewards list screens.
                details = result;
                fillViews();
            } else {
                Toast.makeText(DetailMerchant.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
    }
}

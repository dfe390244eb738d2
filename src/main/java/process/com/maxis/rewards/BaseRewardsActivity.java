package process.com.maxis.rewards;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

import com.markupartist.android.widget.ActionBar;

import java.io.IOException;

import process.com.maxis.rewards.utils.ActionBarInitialazer;
import process.com.maxis.rewards.utils.DialogUtils;

/**
 * Base activity that implements main logic for rewards pages.
 *
 */
public abstract class BaseRewardsActivity extends ListActivity {

    public static final String HEADER_CAPTION_ID = "ID_HEADER";
    protected ImageView imgHeader;
    protected int headerResId;
    protected int indexEnabledTap;
    /**
     * Message code sent to the handler when loading failed with an IOException.
     */
    protected static int LostInternet = -1;
    protected BaseHandler handler = new BaseHandler();
    protected static final String DETAIL_URL_EXTRA = "detail_url";

    /**
     * Default implementation of onCreate, in which there is flow of calls for various method needed to implement behavior.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before findViewById below, and before GetData is created so
        // its progress dialog has a window.
        setContentView(getContentView());
        new GetData().execute();
        imgHeader = (ImageView) findViewById(getHeaderImage());
        headerResId = getIntent().getIntExtra(HEADER_CAPTION_ID, getDeafaultheader());
        imgHeader.setImageDrawable(getResources().getDrawable(headerResId));
        // The Latest tab is highlighted only when the header is title_latest; every other header
        // gives the Rewards tab, whatever getEnabledTap() returns.
        indexEnabledTap = headerResId == R.drawable.title_latest ? ActionBarInitialazer.INDEX_LATEST : ActionBarInitialazer.INDEX_REWARDS;
        ActionBarInitialazer.initActionBar((ActionBar) findViewById(R.id.actionbar), this, indexEnabledTap);
    }

    /**
     * Gets content view id.
     *
     * @return resource id
     */
    protected abstract int getContentView();

    /**
     * Loads data from remote server this request is performed in background in other thread.
     * If there is lost connection exception should be thrown. This exception should be catched
     * in {@link GetData#doInBackground(Void...)}
     *
     * @throws IOException
     */
    protected abstract void doLoadData() throws IOException;

    /**
     * Fills view with {@link ListAdapter} implementation.
     */
    protected abstract void fillAdapter();

    /**
     * Sets default header image in {@link ImageView}, if there is no param passed in method {@link #getIntent()}
     *
     * @return resource id in R.class file.
     */
    protected abstract int getDeafaultheader();

    /**
     * Gets header image from view.
     *
     * @return resource id in R.class file.
     */
    protected abstract int getHeaderImage();

    /**
     * Declares which tap must be highlighted.
     *
     * @return <code>1</code> - if you want to high light detail tap, <code>0</code> - if you want to high light latest tap.
     */
    protected abstract int getEnabledTap();

    /**
     * Handler for handling messages from other thread.
     *
     */
    protected class BaseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only LostInternet messages are handled; others are ignored.
            super.handleMessage(msg);
            if (LostInternet == msg.what) {
                DialogUtils.showAlertDialog(R.string.no_internet, BaseRewardsActivity.this);
            }
        }
    }

    protected class GetData extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;
        private boolean bLostInternet;

        public GetData() {
            super();
            bLostInternet = false;
            // The dialog is shown at construction, so creating GetData shows it at once; the show
            // in onPreExecute repeats that.
            dialog = ProgressDialog.show(BaseRewardsActivity.this, "", getResources().getString(R.string.loading), true);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... values) {
            try {
                // Runs off the UI thread, so doLoadData must not touch views; only IOException is
                // turned into the lost-connection path.
                doLoadData();
            } catch (IOException exc) {
                // net problem
                exc.printStackTrace();
                bLostInternet = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so views are filled here, and the dialog is dismissed on both
            // paths.
            if (!bLostInternet) {
                fillAdapter();
            } else {
                handler.sendEmptyMessage(LostInternet);
            }
            dialog.dismiss();
        }
    }
}

package process.com.maxis.rewards;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.markupartist.android.widget.ActionBar;

import process.com.maxis.rewards.utils.ActionBarInitialazer;

/**
 * Shows the page of the "website" extra in a web view, under the header of the "ID_HEADER" extra.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webscreen);
		int headerResId = getIntent().getIntExtra(BaseRewardsActivity.HEADER_CAPTION_ID, R.drawable.title_details);
		((ImageView) findViewById(R.id.header)).setImageDrawable(getResources().getDrawable(headerResId));
		ActionBarInitialazer.initActionBar((ActionBar) findViewById(R.id.actionbar), this,
				headerResId == R.drawable.title_latest ? ActionBarInitialazer.INDEX_LATEST : ActionBarInitialazer.INDEX_REWARDS);
		((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("website"));
	}
}

/*
 * Shows the about screen in portrait without a title bar and lets the user write to one of two
 * mail addresses read from string resources. onCreate loads both addresses and registers the
 * activity as click listener for the two contact views, and onClick passes the matching address to
 * the mail dialog.
 */
package process.com.maxis.rewards;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.markupartist.android.widget.ActionBar;

import process.com.maxis.rewards.utils.ActionBarInitialazer;
import process.com.maxis.rewards.utils.DialogUtils;

public class AboutActivity extends Activity implements OnClickListener {

	private DialogUtils dlgUtils;
	private String mail_contact_us;
	private String mail_developer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mail_contact_us = getString(R.string.mail_contact);
		mail_developer = getString(R.string.mail_developer);
		setContentView(R.layout.about);
		findViewById(R.id.contact_us).setOnClickListener(this);
		findViewById(R.id.contact_developer).setOnClickListener(this);
		dlgUtils = DialogUtils.getInstance();
		// The About tab is highlighted here, while the rewards screens highlight Latest or Rewards.
		ActionBarInitialazer.initActionBar((ActionBar) findViewById(R.id.actionbar),this,ActionBarInitialazer.INDEX_ABOUT);
	}

	@Override
	public void onClick(View v) {
		int resId = v.getId();
		if (resId == R.id.contact_us || resId == R.id.contact_developer) {
			// The address is chosen by view id: contact_us gets mail_contact, and the other
			// accepted id, contact_developer, gets mail_developer.
			DialogUtils.invokeMailDialog(this, resId == R.id.contact_us ? mail_contact_us : mail_developer);
		}
	}

}

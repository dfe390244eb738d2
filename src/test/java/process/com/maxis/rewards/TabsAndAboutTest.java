package process.com.maxis.rewards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TabsAndAboutTest extends RewardsTestCase {

	private static int drawableOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launcherShowsLatestHeaderAndTabsWithLatestPressed() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("process.com.maxis.rewards");
		assertEquals(LatestListActivity.class.getName(), launch.getComponent().getClassName());
		LatestListActivity latest = open(LatestListActivity.class, launch);
		assertEquals(R.drawable.title_latest, drawableOf((ImageView) latest.findViewById(R.id.header)));
		ViewGroup bar = (ViewGroup) latest.findViewById(R.id.actionbar);
		assertEquals(3, bar.getChildCount());
		assertEquals(R.drawable.latest_presed, drawableOf((ImageButton) bar.getChildAt(0)));
		assertEquals(R.drawable.rewards, drawableOf((ImageButton) bar.getChildAt(1)));
		assertEquals(R.drawable.about, drawableOf((ImageButton) bar.getChildAt(2)));
	}

	@Test
	public void tabTapStartsItsScreen() throws Exception {
		LatestListActivity latest = open(LatestListActivity.class, new Intent());
		ViewGroup bar = (ViewGroup) latest.findViewById(R.id.actionbar);
		Class<?>[] screens = {LatestListActivity.class, CategoryList.class, AboutActivity.class};
		for (int i = 0; i < screens.length; i++) {
			bar.getChildAt(i).performClick();
			assertEquals(screens[i].getName(), shadowOf(latest).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aboutContactsOpenMailChoosersToTheirAddresses() throws Exception {
		AboutActivity about = open(AboutActivity.class, new Intent());
		ViewGroup bar = (ViewGroup) about.findViewById(R.id.actionbar);
		assertEquals(R.drawable.about_presed, drawableOf((ImageButton) bar.getChildAt(2)));
		int[] buttons = {R.id.contact_us, R.id.contact_developer};
		int[] addresses = {R.string.mail_contact, R.string.mail_developer};
		for (int i = 0; i < buttons.length; i++) {
			about.findViewById(buttons[i]).performClick();
			Intent chooser = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertArrayEquals(new String[] {about.getString(addresses[i])}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		}
	}
}

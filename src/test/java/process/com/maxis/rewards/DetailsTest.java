package process.com.maxis.rewards;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static process.com.maxis.rewards.RewardsListsTest.column;
import static process.com.maxis.rewards.RewardsListsTest.tapRow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends RewardsTestCase {

	private static final int COFFEE = 0, PIZZA = 1, TEN_OFF = 2;

	/**
	 * Opens the reward details of the latest list's row at the position, by a tap on it.
	 */
	private static DetailsActivity details(int position) throws Exception {
		LatestListActivity latest = open(LatestListActivity.class, new Intent());
		tapRow(latest, position);
		return openNext(latest, DetailsActivity.class);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int visibility(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	/**
	 * Taps the view, then OK on the call dialog that it must open for the number.
	 */
	private static void assertCallDialogDials(Activity screen, int id, String number) {
		screen.findViewById(id).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(number, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}

	private static void assertTapOpensNothing(Activity screen, int id) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(id).performClick();
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void detailsShowEveryFieldTheGalleryDotsTheAddressAndTheWebsite() throws Exception {
		DetailsActivity details = details(TEN_OFF);
		assertEquals(View.VISIBLE, visibility(details, R.id.button_layout));
		assertEquals(asList("Pizza", "RM10 off", "One per bill.", "2027-03-31", "Save RM10."),
				asList(text(details, R.id.merch_shortname), text(details, R.id.rew_title), text(details, R.id.term_descr),
						text(details, R.id.valid_until), text(details, R.id.about_value)));
		assertEquals(3.5f, ((RatingBar) details.findViewById(R.id.rew_rating)).getRating(), 0);
		assertEquals(asList("12 Jalan Ampang", "50450", "Kuala Lumpur", "Kuala Lumpur", "03-1000", "03-1001"),
				asList(text(details, R.id.address_1), text(details, R.id.postcode), text(details, R.id.town),
						text(details, R.id.state), text(details, R.id.phone), text(details, R.id.fax)));
		assertEquals(View.GONE, visibility(details, R.id.address_2));
		assertEquals(View.VISIBLE, visibility(details, R.id.fax_));
		assertEquals(View.GONE, visibility(details, R.id.addressBranch));
		assertEquals(View.VISIBLE, visibility(details, R.id.web_site));

		LinearLayout dots = (LinearLayout) details.findViewById(R.id.position);
		assertEquals(3, dots.getChildCount());
		assertEquals(View.VISIBLE, visibility(details, R.id.gallery_lay));
		assertEquals(asList(true, false, false), asList(dots.getChildAt(0).isEnabled(), dots.getChildAt(1).isEnabled(),
				dots.getChildAt(2).isEnabled()));
		((Gallery) details.findViewById(R.id.gallery)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList(false, false, true), asList(dots.getChildAt(0).isEnabled(), dots.getChildAt(1).isEnabled(),
				dots.getChildAt(2).isEnabled()));
	}

	@Test
	public void detailsHideEmptyRowsAndOptionalParts() throws Exception {
		DetailsActivity details = details(COFFEE);
		assertEquals("Level 2", text(details, R.id.address_2));
		assertEquals(View.VISIBLE, visibility(details, R.id.address_2));
		assertEquals(View.GONE, visibility(details, R.id.fax_));
		assertEquals(View.GONE, visibility(details, R.id.web_site));
		assertEquals(View.GONE, visibility(details, R.id.gallery_lay));
	}

	@Test
	public void websiteOpensTheBrowserWithHttpAdded() throws Exception {
		DetailsActivity details = details(TEN_OFF);
		details.findViewById(R.id.website).performClick();
		Intent browser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://pizza.example", browser.getDataString());
	}

	/**
	 * Opens the reward details that the server answers at the path with the fields given.
	 */
	private DetailsActivity servedDetails(String path, String fields) throws Exception {
		serve(path, "<rewards><row id=\"9\"><merchant_short_name>Pizza</merchant_short_name><reward_rating>3.5</reward_rating>"
				+ "<selected_branch_only>N</selected_branch_only><address_2></address_2><fax></fax>" + fields + "</row></rewards>");
		return open(DetailsActivity.class, new Intent().putExtra("detail_url", "http://rewards.example" + path));
	}

	@Test
	public void detailsTakeTheDotsFromThePhotosAndKeepASecureWebsite() throws Exception {
		String photo = "<photo_url>http://rewards.example/images/photo1.png</photo_url>";
		DetailsActivity details = servedDetails("/miscounted.php",
				"<photo_cnt>1</photo_cnt>" + photo + photo + "<website>https://pizza.example</website>");
		LinearLayout dots = (LinearLayout) details.findViewById(R.id.position);
		assertEquals(2, dots.getChildCount());
		((Gallery) details.findViewById(R.id.gallery)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList(false, true), asList(dots.getChildAt(0).isEnabled(), dots.getChildAt(1).isEnabled()));
		details.findViewById(R.id.website).performClick();
		assertEquals("https://pizza.example", shadowOf(details).getNextStartedActivity().getDataString());

		details = servedDetails("/no_website.php", "<photo_cnt>0</photo_cnt>");
		assertEquals(View.VISIBLE, visibility(details, R.id.button_layout));
		assertEquals(View.GONE, visibility(details, R.id.web_site));
	}

	@Test
	public void requestVoucherOpensSmsWithTheCodeToTheNumber() throws Exception {
		DetailsActivity details = details(TEN_OFF);
		details.findViewById(R.id.request_voucher).performClick();
		Intent sms = shadowOf(details).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("RWD TEN", sms.getStringExtra("sms_body"));
		assertEquals("28884", sms.getStringExtra("address"));
	}

	@Test
	public void phoneOpensTheCallDialogAndAnEmptyFaxNothing() throws Exception {
		DetailsActivity details = details(COFFEE);
		assertCallDialogDials(details, R.id.phone, "03-4000");
		assertTapOpensNothing(details, R.id.fax);
	}

	@Test
	public void branchesLeadToMerchantsAndMerchantDetailsWithCalls() throws Exception {
		DetailsActivity details = details(PIZZA);
		assertEquals(View.VISIBLE, visibility(details, R.id.addressBranch));
		assertEquals(View.GONE, visibility(details, R.id.address));
		details.findViewById(R.id.addressBranch).performClick();
		BranchesList branches = openNext(details, BranchesList.class);
		assertEquals(asList("Kuala Lumpur", "Penang"), column(branches, R.id.branch_name));

		tapRow(branches, 0);
		MerchantList merchants = openNext(branches, MerchantList.class);
		View row = merchants.getListAdapter().getView(0, null, merchants.getListView());
		assertEquals("10am - 10pm", ((TextView) row.findViewById(R.id.business_hours)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.term_Conditions).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.address_2).getVisibility());
		tapRow(merchants, 0);
		DetailMerchant merchant = openNext(merchants, DetailMerchant.class);
		assertEquals(asList("Pizza Palace", "12 Jalan Ampang", "50450", "Kuala Lumpur", "03-1000"),
				asList(text(merchant, R.id.merch_name), text(merchant, R.id.address_1), text(merchant, R.id.postcode),
						text(merchant, R.id.state), text(merchant, R.id.phone)));
		assertEquals(View.VISIBLE, visibility(merchant, R.id.fax_));
		assertCallDialogDials(merchant, R.id.fax, "03-1001");

		tapRow(branches, 1);
		merchants = openNext(branches, MerchantList.class);
		row = merchants.getListAdapter().getView(0, null, merchants.getListView());
		assertEquals(asList("Pizza Palace", "Gurney Plaza", "10250", "Penang"), asList(
				((TextView) row.findViewById(R.id.merch_name)).getText().toString(),
				((TextView) row.findViewById(R.id.address_2)).getText().toString(),
				((TextView) row.findViewById(R.id.postcode)).getText().toString(),
				((TextView) row.findViewById(R.id.state)).getText().toString()));
		assertEquals(View.GONE, row.findViewById(R.id.term_Conditions).getVisibility());
		tapRow(merchants, 0);
		merchant = openNext(merchants, DetailMerchant.class);
		assertCallDialogDials(merchant, R.id.phone, "04-2000");
		assertTapOpensNothing(merchant, R.id.fax);

		for (Activity screen : new Activity[] {merchant, merchants, branches}) {
			screen.findViewById(R.id.back).performClick();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void detailScreensShowANoInternetToastWhenTheServerIsDown() throws Exception {
		server.stop(0);
		Intent intent = new Intent().putExtra("detail_url", "http://rewards.example/rwd_detail.php?id=3");
		Activity[] screens = {open(DetailsActivity.class, intent), open(DetailMerchant.class, intent)};
		for (Activity screen : screens) {
			assertEquals(View.GONE, visibility(screen, R.id.button_layout));
		}
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(screens[0].getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webViewScreenLoadsItsWebsite() throws Exception {
		WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("website", "http://pizza.example"));
		assertEquals("http://pizza.example", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertFalse(web.isFinishing());
	}
}

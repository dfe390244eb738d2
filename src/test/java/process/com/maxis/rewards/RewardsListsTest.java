package process.com.maxis.rewards;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import process.com.maxis.rewards.api.API;

public class RewardsListsTest extends RewardsTestCase {

	static final String LONG_TITLE = "Twenty percent off every coffee, tea, juice, cake, sandwich, salad and pastry on the menu"
			+ " at any of our outlets, all day long, every day of the week, for members only";

	/**
	 * The text of one view in each row of the screen's list, as its adapter binds it.
	 */
	static List<String> column(ListActivity screen, int textId) {
		ListView list = screen.getListView();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/**
	 * Taps the row at the position as a user would.
	 */
	static void tapRow(ListActivity screen, int position) {
		ListView list = screen.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void latestListShowsServerRewardsNewestFirstWithLogosAndLongTitlesEllipsized() throws Exception {
		final LatestListActivity latest = open(LatestListActivity.class, new Intent());
		assertEquals(asList(LONG_TITLE, "Free pizza", "RM10 off"), column(latest, R.id.reward_title));
		assertEquals(asList("Bean", "Pizza", "Pizza"), column(latest, R.id.merch_short_name));
		assertEquals(View.GONE, latest.findViewById(R.id.back).getVisibility());
		await(new Condition() {
			public boolean done() {
				View row = latest.getListView().getChildAt(0);
				return ((ImageView) row.findViewById(R.id.logo)).getDrawable() != null;
			}
		});
		TextView title = (TextView) latest.getListView().getChildAt(0).findViewById(R.id.reward_title);
		assertTrue(title.getText().toString().endsWith("..."));
		assertTrue(LONG_TITLE.startsWith(title.getText().toString().replace("...", "")));
		assertTrue(title.getLineCount() <= 3);
	}

	@Test
	public void listFieldsHoldOnlyTheirOwnTextInIndentedXml() throws Exception {
		serve("/counted.php", "<rewards>\n\t<count>1</count>\n\t<row id=\"3\">\n\t\t<reward_title>RM10 off</reward_title>\n"
				+ "\t\t<merchant_short_name>Pizza</merchant_short_name>\n\t</row>\n</rewards>\n");
		LatestListActivity list = open(LatestListActivity.class,
				new Intent().putExtra("detail_url", "http://rewards.example/counted.php"));
		assertEquals(asList("RM10 off"), column(list, R.id.reward_title));
		assertEquals(asList("Pizza"), column(list, R.id.merch_short_name));
	}

	@Test
	public void categoriesShowCountsAndATapOpensTheCategoryRewardsWithBack() throws Exception {
		CategoryList categories = open(CategoryList.class, new Intent());
		assertEquals(asList("Dining", "Shopping"), column(categories, R.id.category_name));
		assertEquals(asList("2", "1"), column(categories, R.id.category_count));
		tapRow(categories, 0);
		LatestListActivity dining = openNext(categories, LatestListActivity.class);
		assertEquals(asList(LONG_TITLE, "Free pizza"), column(dining, R.id.reward_title));
		assertEquals(View.VISIBLE, dining.findViewById(R.id.back).getVisibility());
		dining.findViewById(R.id.back).performClick();
		assertTrue(dining.isFinishing());
	}

	@Test
	public void popularAndExpiringButtonsOpenTheirListsInTheirOrders() throws Exception {
		CategoryList categories = open(CategoryList.class, new Intent());
		categories.findViewById(R.id.left_button_layout).performClick();
		LatestListActivity popular = openNext(categories, LatestListActivity.class);
		assertEquals(asList("Free pizza", "RM10 off", LONG_TITLE), column(popular, R.id.reward_title));
		categories.findViewById(R.id.right_button_layout).performClick();
		LatestListActivity expiring = openNext(categories, LatestListActivity.class);
		assertEquals(asList(LONG_TITLE, "Free pizza", "RM10 off"), column(expiring, R.id.reward_title));
	}

	@Test
	public void listScreenShowsNoInternetAlertWhenTheServerIsDown() throws Exception {
		server.stop(0);
		LatestListActivity latest = open(LatestListActivity.class, new Intent());
		assertEquals(latest.getString(R.string.no_internet),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, latest.getListAdapter().getCount());
	}

	@Test
	public void registrationReturnsANewMemberIdEachCall() throws Exception {
		API api = new API();
		String first = api.getRegistrationId();
		assertTrue(first.length() > 0);
		assertNotEquals(first, api.getRegistrationId());
	}
}

package process.com.maxis.rewards;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rewards.RewardsServer;

/**
 * Runs each test against the rewards server stand-in on the tests' catalogue, at the port that
 * the app's API names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RewardsTestCase {

	protected HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = RewardsServer.start(getClass().getResource("/catalogue.xml").getPath(), 80);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Serves the XML as the server's answer at the path, beside the catalogue's answers.
	 */
	protected void serve(String path, final String xml) {
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = xml.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
	}

	/**
	 * Starts the screen as the system would and waits until its load is done.
	 */
	protected static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		int shown = ShadowDialog.getShownDialogs().size();
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		final Dialog progress = dialogs.size() > shown ? dialogs.get(shown) : null;
		await(new Condition() {
			public boolean done() {
				return progress == null || !progress.isShowing();
			}
		});
		return activity;
	}

	/**
	 * Starts the screen that the activity last asked for.
	 */
	protected static <T extends Activity> T openNext(Activity from, Class<T> screen) throws Exception {
		return open(screen, shadowOf(from).getNextStartedActivity());
	}

	protected interface Condition {
		boolean done() throws Exception;
	}

	/**
	 * Runs the main looper until the condition holds, for ten seconds at most.
	 */
	protected static void await(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.done()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

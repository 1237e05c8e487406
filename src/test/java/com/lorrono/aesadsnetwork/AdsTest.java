/*
 * Robolectric tests for the interstitial ad controller, the promo screen and the promo loader. The
 * controller tests set gate flags in shared preferences and use reflection to read the
 * controller's private interstitial, which shows whether a request was made. The promo tests drive
 * the activity by clicks and serve a promo list from a local HTTP server.
 */
package com.lorrono.aesadsnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import example.ads.PromoServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static InterstitialAd interstitialOf(AdController controller) throws Exception {
		// Reads the private field by name, so renaming it in AdController breaks these tests.
		Field field = AdController.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return (InterstitialAd) field.get(controller);
	}

	private static AdController controllerWith(String gate) {
		Application app = RuntimeEnvironment.getApplication();
		if (gate != null) {
			// commit writes synchronously, so the flag is stored before the controller is built.
			app.getSharedPreferences("AdmobAsyncTask", 0).edit().putBoolean(gate, true).commit();
		}
		return new AdController(app);
	}

	@Before
	public void initImageLoader() {
		// The shared universal-image-loader must be initialised before any displayImage call, so
		// each test starts with it set up.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
				com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void gatesStopRequestAndShow() throws Exception {
		for (String gate : new String[]{"IS_REMOVED_ADS", "IS_VN"}) {
			// Clearing first leaves only the current gate set, so each gate is tested on its own.
			RuntimeEnvironment.getApplication().getSharedPreferences("AdmobAsyncTask", 0).edit().clear().commit();
			AdController controller = controllerWith(gate);
			controller.load();
			controller.show();
			// The test reads no listener and no loaded ad as no request having been made.
			assertNull(gate, interstitialOf(controller).getAdListener());
			assertFalse(gate, interstitialOf(controller).isLoaded());
		}
	}

	@Test
	public void withoutGatesAnAdIsRequested() throws Exception {
		AdController controller = controllerWith(null);
		controller.load();
		// A listener attached by load is the sign that a request was made.
		assertNotNull(interstitialOf(controller).getAdListener());
	}

	@Test
	public void listenerHearsOfTheCloseNotOfTheLoad() throws Exception {
		// A one-element array lets the anonymous listener count calls from inside.
		final int[] closed = {0};
		AdController controller = controllerWith(null).setListener(new AdController.OnAdClosedListener() {
			@Override
			public void onAdClosed() {
				closed[0]++;
			}
		});
		controller.load();
		// Calls the ad listener's callbacks directly in place of the ad SDK; only the close should
		// reach the app's listener.
		interstitialOf(controller).getAdListener().onAdLoaded();
		assertEquals(0, closed[0]);
		interstitialOf(controller).getAdListener().onAdClosed();
		assertEquals(1, closed[0]);
	}

	@Test
	public void promoScreenClosesAndOpensThePromotedApp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInterstitialActivity.class)
				.putExtra(MyInterstitialActivity.packageExtra, "some.app")
				.putExtra(MyInterstitialActivity.imageUrlExtra, "file:///nowhere.png");
		ActivityController<MyInterstitialActivity> controller = Robolectric.buildActivity(MyInterstitialActivity.class, intent).setup();
		MyInterstitialActivity activity = controller.get();
		// A click on the image should start an activity whose data ends with the promoted package
		// id.
		activity.image.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertTrue(opened.getData().toString().endsWith("id=some.app"));
		activity.closeButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void housePromoSkipsThisAppAndDisabledEntries() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File dir = Files.createTempDirectory("promo").toFile();
		ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "icon.png"));
		// Three entries: this app's own package (enabled), a disabled one and an enabled one; only
		// the last should be shown.
		String entry = "{\"prio\":1,\"title\":\"t\",\"id\":\"%s\",\"icon_url\":\"http://ads.example/promo/icon.png\",\"enable\":%d}";
		Files.write(new File(dir, "my_interstitial.txt").toPath(), Arrays.asList(String.format(entry, app.getPackageName(), 1),
				String.format(entry, "org.example.off", 0), String.format(entry, "org.example.on", 1)));
		HttpServer server = PromoServer.start(dir);
		// Pointing the JVM's HTTP proxy properties at the local server sends plain HTTP requests
		// there, so the host in the list never has to resolve.
		System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			InterstitialLoader.start(app);
			Intent promo = null;
			// Polls for up to ten seconds, idling the main looper each round so posted work runs,
			// until the loader starts the promo activity.
			for (long end = System.currentTimeMillis() + 10000; promo == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
				shadowOf(Looper.getMainLooper()).idle();
				promo = shadowOf(app).getNextStartedActivity();
			}
			assertEquals("org.example.on", promo.getStringExtra(MyInterstitialActivity.packageExtra));
			assertEquals("http://ads.example/promo/icon.png", promo.getStringExtra(MyInterstitialActivity.imageUrlExtra));
		} finally {
			// Stopping the server and clearing the proxy properties keep later tests from being
			// routed to it.
			server.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}

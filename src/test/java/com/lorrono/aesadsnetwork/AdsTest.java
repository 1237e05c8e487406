package com.lorrono.aesadsnetwork;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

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
		Field field = AdController.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return (InterstitialAd) field.get(controller);
	}

	private static AdController controllerWith(String gate) {
		Application app = RuntimeEnvironment.getApplication();
		if (gate != null) {
			app.getSharedPreferences("AdmobAsyncTask", 0).edit().putBoolean(gate, true).commit();
		}
		return new AdController(app);
	}

	@Test
	public void gatesStopRequestAndShow() throws Exception {
		for (String gate : new String[]{"IS_REMOVED_ADS", "IS_VN"}) {
			RuntimeEnvironment.getApplication().getSharedPreferences("AdmobAsyncTask", 0).edit().clear().commit();
			AdController controller = controllerWith(gate);
			controller.load();
			controller.show3();
			assertNull(gate, interstitialOf(controller).getAdListener());
			assertFalse(gate, interstitialOf(controller).isLoaded());
		}
	}

	@Test
	public void withoutGatesAnAdIsRequested() throws Exception {
		AdController controller = controllerWith(null);
		controller.load();
		assertNotNull(interstitialOf(controller).getAdListener());
	}

	@Test
	public void promoScreenClosesAndOpensThePromotedApp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInterstitialActivity.class)
				.putExtra(MyInterstitialActivity.packageExtra, "some.app")
				.putExtra(MyInterstitialActivity.imageUrlExtra, "file:///nowhere.png");
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
				com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
		ActivityController<MyInterstitialActivity> controller = Robolectric.buildActivity(MyInterstitialActivity.class, intent).setup();
		MyInterstitialActivity activity = controller.get();
		activity.image.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertTrue(opened.getData().toString().endsWith("id=some.app"));
		activity.closeButton.performClick();
		assertTrue(activity.isFinishing());
	}
}

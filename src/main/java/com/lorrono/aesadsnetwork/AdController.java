/*
 * Wraps a single Google Mobile Ads interstitial whose behaviour is switched by flags in the
 * "AdmobAsyncTask" shared preferences. The constructors create the ad and give it one of three
 * unit IDs. load() checks the flags, builds a request and installs a listener, and show() displays
 * the ad only once it has finished loading. With showWhenLoaded set, the listener shows the ad as
 * soon as it arrives and then clears the flag, so auto-display happens at most once per arming.
 * After every close the listener notifies OnAdClosedListener and requests the next ad, so load()
 * needs calling only once.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdController {
	/**
	 * When true, the next successful load shows the ad at once; cleared after that load succeeds
	 * or fails, or 10 seconds after load() in mode 2.
	 */
	private boolean showWhenLoaded = false;
	private SharedPreferences prefs = null;
	public final static int MODE_FALLBACK = 2;
	/**
	 * Optional; while null, closes are not reported to anyone.
	 */
	private OnAdClosedListener listener = null;

	/**
	 * Returns this so it can be chained directly after the constructor.
	 */
	public AdController setListener(OnAdClosedListener l) {
		listener = l;
		return this;
	}

	public AdController(Context context) {
		prefs = context.getSharedPreferences("AdmobAsyncTask", 0);
		interstitial = new InterstitialAd(context);
		if (prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1) == 1) {
			interstitial.setAdUnitId(pickAdUnitId());
		} else {
			interstitial.setAdUnitId(pickAdUnitId());
		}
	}

	public AdController(Context context, boolean showWhenLoaded) {
		prefs = context.getSharedPreferences("AdmobAsyncTask", 0);
		interstitial = new InterstitialAd(context);
		if (prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1) == 1) {
			interstitial.setAdUnitId(pickAdUnitId());
		} else {
			interstitial.setAdUnitId(pickAdUnitId());
		}
		this.showWhenLoaded = showWhenLoaded;
	}

	private final InterstitialAd interstitial;
	private static final String adUnitIds[] = {
		"ca-app-pub-xxxxx/xxxxx",
		"ca-app-pub-xxxxx/xxxxx",
		"ca-app-pub-xxxxx/xxxxx"};

	// picks one of the ad units by the current time
	private static String pickAdUnitId() {
		String id = adUnitIds[0];

		try {
			long now = System.currentTimeMillis();

			// currentTimeMillis is non-negative, so the remainder is always 0, 1 or 2 and indexes
			// the array directly; e.g. a clock of 1000 ms gives 1000 % 3 = 1, the second ID.
			if (now % 3 == 0) {
				id = adUnitIds[0];
			} else if (now % 3 == 1) {
				id = adUnitIds[1];
			} else {
				id = adUnitIds[2];
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	public void load() {

		// Either flag makes load() a no-op: no listener is installed and nothing is requested, so
		// show() will later find nothing loaded.
		if (prefs.getBoolean("IS_REMOVED_ADS", false)) {
			Log.i("tt", "remove ads already");
			return;
		} else if (prefs.getBoolean("IS_VN", false)) {
			Log.i("tt", "cannot load ads");
			return;
		}
		// The mode defaults to 1 when unset; modes 1 and 2 both go on to request an ad, any other
		// value returns before a request is built.
		int adsNetworkMode = prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1);
		switch (adsNetworkMode) {
		case 1:
			Log.d("www", "show admob");
			break;
		case MODE_FALLBACK:
			// Handler() binds to the calling thread's Looper, so load() must run on a looper
			// thread such as the main thread; after 10 s an ad that is still pending no longer
			// shows itself.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					Log.d("www", "show startapp");
					showWhenLoaded = false;
				}
			}, 10000);
			break;
		default:
			Log.d("www", "show NOthing");
			return;
		}

		AdRequest.Builder adRequest = new AdRequest.Builder();
		// Devices registered here receive test ads instead of live ones.
		adRequest.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9").addTestDevice("7604082D2D60365E87ED6611623A9269")
				.addTestDevice("B5321E1FFF6B08AF83D4E161F8209592").addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
				.addTestDevice("76B9188BF30422356A74B4D0B60EDC48").addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
				.addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D").addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
				.addTestDevice("7FDE77AAB0CA18E3753490B1106B1956").addTestDevice("DB35A403D054330DABF8F7AE094220A6")
				.addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
				.addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834").addTestDevice("15074418AF396D874C0912E5E7B18E74");

		adRequest.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
		com.google.android.gms.ads.AdRequest ad = adRequest.build();
		Log.d("INTERSTITIAL", "Loading...");
		// setAdListener replaces any earlier listener, so repeated load() calls do not stack
		// callbacks.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (showWhenLoaded == true) {
					show();
					showWhenLoaded = false;
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				if (showWhenLoaded == true) {
					showWhenLoaded = false;
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (listener != null) {
					listener.onAdClosed();
				}

				// The follow-up request is rebuilt with the same kind of test-device list and
				// reuses this listener, so the close-and-reload cycle continues indefinitely.
				AdRequest.Builder adRequest = new AdRequest.Builder();
				adRequest.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9").addTestDevice("7604082D2D60365E87ED6611623A9269")
						.addTestDevice("B5321E1FFF6B08AF83D4E161F8209592").addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
						.addTestDevice("3FC425E325B83090AAAD8503B8C6087F").addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
						.addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
						.addTestDevice("DB35A403D054330DABF8F7AE094220A6")
						.addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D").addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
						.addTestDevice("76B9188BF30422356A74B4D0B60EDC48").addTestDevice("15074418AF396D874C0912E5E7B18E74");

				adRequest.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
				com.google.android.gms.ads.AdRequest ad = adRequest.build();
				interstitial.loadAd(ad);
			}
		});
		interstitial.loadAd(ad);
	}

	public void show() {
		// The flags are checked again here, so setting one after an ad has loaded still stops it
		// from being displayed.
		if (prefs.getBoolean("IS_REMOVED_ADS", false)) {
			Log.i("tt", "remove ads already");
			return;
		} else if (prefs.getBoolean("IS_VN", false)) {
			return;
		}

		if (interstitial.isLoaded()) {
			Log.d("INTERSTITIAL", "Done loading");
			interstitial.show();
		} else {
			// A not-yet-loaded ad is not queued for later; use the showWhenLoaded constructor for
			// that.
			Log.w("INTERSTITIAL", "NOT Done loading but show() called");
		}
	}

	public interface OnAdClosedListener {

		public void onAdClosed();
	}
}

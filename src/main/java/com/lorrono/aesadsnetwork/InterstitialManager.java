/*
 * Holds a Google Mobile Ads interstitial with a fixed unit ID, usually reached through a lazily
 * created singleton. init(context) must run before loadAd() or show() are used on the singleton.
 * The no-argument constructor leaves interstitial null, and only createInterstitial() fills it in.
 * The Context-taking constructors build separate instances with their own ad, and init never
 * touches those. setShowWhenLoaded() arms one-shot display and starts a request. The listener
 * shows the ad when it loads, and after every close it requests the next ad.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {
	public static final int TYPE_ADMOB = 2;
	private static InterstitialManager instance = null;
	private InterstitialAd interstitial;
	private static final boolean enabled = true;
	private static final String adUnitId = "ca-app-pub-xxxxx/xxxxx";
	private boolean showWhenLoaded = false;
	private SharedPreferences prefs = null;
	/**
	 * Set by the first init call only, so later init calls keep the first context; e.g. init(a)
	 * then init(b) leaves the ad built from a.
	 */
	private boolean initialized = false;
	private Context context = null;

	public InterstitialManager() {
		initialized = false;
		showWhenLoaded = false;
	}

	public InterstitialManager(Context context) {
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adUnitId);
	}

	public InterstitialManager(Context context, boolean showWhenLoaded) {
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adUnitId);
		this.showWhenLoaded = showWhenLoaded;
	}

	public static void init(Context context) {
		if (!getInstance().initialized) {
			getInstance().initialized = true;
			getInstance().context = context;
			getInstance().createInterstitial();
		}
	}

	private void createInterstitial() {
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adUnitId);
	}

	public static InterstitialManager getInstance() {
		if (instance == null) {
			instance = new InterstitialManager();
		}
		return instance;
	}

	/**
	 * A request is started whatever the value, so setShowWhenLoaded(false) still loads an ad, just
	 * without showing it.
	 */
	public void setShowWhenLoaded(boolean val) {
		showWhenLoaded = val;
		loadAd();
	}

	public void loadAd() {
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adRequest
			.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
			.addTestDevice("7604082D2D60365E87ED6611623A9269")
			.addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
			.addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
			.addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
			.addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
			.addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
			.addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
			.addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
			.addTestDevice("DB35A403D054330DABF8F7AE094220A6")
			.addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
			.addTestDevice("15074418AF396D874C0912E5E7B18E74")
			;
		adRequest.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
		
		AdRequest ad = adRequest.build();
		Log.d("INTERSTITIAL", "Loading...");
		// Each loadAd() replaces the listener, so calling it repeatedly does not stack callbacks.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if(showWhenLoaded == true) {
					show();
					showWhenLoaded = false;
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Clearing on failure stops a later successful load from popping up unasked.
				if(showWhenLoaded == true) {
					showWhenLoaded = false;
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Reloads straight after a close so an ad is ready for the next show(); it
				// auto-displays only if showWhenLoaded is still true.
				AdRequest.Builder adRequest = new AdRequest.Builder();
				adRequest
						.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
						.addTestDevice("7604082D2D60365E87ED6611623A9269")
						.addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
						.addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
						.addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
						.addTestDevice("DB35A403D054330DABF8F7AE094220A6")
						.addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
						.addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
						.addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
						.addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
						.addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
						.addTestDevice("15074418AF396D874C0912E5E7B18E74")
						;
				adRequest.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
				AdRequest ad = adRequest.build();
				interstitial.loadAd(ad);
			}
		});
		interstitial.loadAd(ad);
	}

	public void show() {
		
		
		// No preference flags are consulted here; an unloaded ad is just logged, not queued.
		if (interstitial.isLoaded()) {
			Log.d("INTERSTITIAL", "Done loading");
			interstitial.show();
		} else {
			Log.w("INTERSTITIAL", "NOT Done loading but show() called");
		}
	}
	
}

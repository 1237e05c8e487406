/*
 * Creates a standard-size banner AdView, attaches it at the bottom centre of a container, and
 * keeps it hidden until an ad arrives. loadAd() sends one request whose listener reveals the view
 * on success. pause(), resume() and destroy() forward the host's lifecycle to the view. Every
 * method acts only if visible was true at construction.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAd {
	
	private static final String TAG = BannerAd.class.getSimpleName();
	private static final boolean enabled = true;
	private final AdView adView;
	private final Context context;
	/**
	 * Fixed once in the constructor from shouldShowBanner(); when false, the view is never
	 * attached and all later calls do nothing.
	 */
	private final boolean visible;

	private String adUnitId() {
		return "ca-app-pub-xxxxx/xxxxx";
		
	}
	
	public BannerAd(Context context, View container) {
		this.context = context;
		adView = new AdView(this.context);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId());
		visible = shouldShowBanner();

		// RelativeLayout rules only take effect if the container is a RelativeLayout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		if (visible) {
			((ViewGroup) container).addView(adView, params);
			// Starts GONE so the layout reserves no space until an ad has loaded.
			adView.setVisibility(View.GONE);
		}
	}

	private boolean shouldShowBanner() {
		return enabled;
	}

	public void loadAd() {
		if (visible) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("89E9C36DF9ECF22CE34E14A509FF7EF4")
					.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
					.addTestDevice("7604082D2D60365E87ED6611623A9269")
					.addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
					.addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
					.addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
					.addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
					.addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
					.addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
					.addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
					.addTestDevice("DB35A403D054330DABF8F7AE094220A6")
					.addTestDevice("15074418AF396D874C0912E5E7B18E74")
					.addTestDevice("7611F8AF264C4F9DE258C53D4EDB04FC")
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					adView.setVisibility(View.VISIBLE);
				}

				// A failed load leaves the view GONE; nothing retries.
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});

			adView.loadAd(adRequest);
		}
	}

	public void pause() {
		if (visible) {
			adView.pause();
		}
	}

	public void resume() {
		if (visible) {
			adView.resume();
		}
	}

	public void destroy() {
		if (visible) {
			adView.destroy();
		}
	}
}

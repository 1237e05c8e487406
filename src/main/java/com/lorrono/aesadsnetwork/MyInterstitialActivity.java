/*
 * Full-screen activity that shows one promotional image named by its intent extras. Tapping the
 * image opens a promotion page for the package, and the close button finishes. The image loads
 * asynchronously, so the progress bar stays until it succeeds, and a failed load finishes the
 * activity. InterstitialLoader starts it with the two extra keys defined here.
 */
package com.lorrono.aesadsnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

public class MyInterstitialActivity extends Activity implements View.OnClickListener {
	/**
	 * Keys shared with InterstitialLoader, which puts both extras before launching this activity.
	 */
	public static final String packageExtra = "APP_PCK";
	public static final String imageUrlExtra = "APP_URL_IMAGE";

	ImageView image;
	ImageButton closeButton;

	String packageName = "";
	String imageUrl = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, so the window is configured ahead
		// of inflating the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_ad_activity);
		
		image = (ImageView) findViewById(R.id.my_ad_img);
		closeButton = (ImageButton) findViewById(R.id.close_ad_btn);
		
		closeButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				MyInterstitialActivity.this.finish();
			}
			
		});
		
		// A missing extra yields null, replacing the empty-string defaults.
		imageUrl = getIntent().getStringExtra(imageUrlExtra);
		packageName = getIntent().getStringExtra(packageExtra);
		
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// packageName is read when the tap happens, after onCreate has filled it from the
				// intent.
				openPromotion(MyInterstitialActivity.this, packageName);
			}
		});
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, image, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener(){

			@Override
			public void onLoadingStarted(String imageUri, View v) {
				
			}

			@Override
			public void onLoadingFailed(String imageUri, View v, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
				// Finishing here means a failed image never leaves the spinner on screen.
				MyInterstitialActivity.this.finish();
			}

			@Override
			public void onLoadingComplete(String imageUri, View v, Bitmap bm) {
				// The progress bar is hidden only on success; the image view becomes visible only
				// once its bitmap is ready.
				findViewById(R.id.progress_bar).setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
				image.setImageBitmap(bm);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View v) {
				
				
			}
			
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public static void openPromotion(Context ctx, String packageName) {
		// The package name is appended unencoded to the query; if no app handles ACTION_VIEW,
		// startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://ads.example/promo/?id="
				+ packageName));
		ctx.startActivity(intent);
	}

}

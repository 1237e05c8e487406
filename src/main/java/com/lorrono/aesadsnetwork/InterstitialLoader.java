/*
 * The list is read line by line, with one JSON object per line, and entries are tried in file
 * order. The app's own package is skipped, as is any entry missing a key. The work starts in the
 * constructor on a background thread. The icon is fetched before the activity is launched, so
 * nothing appears if the download, the selection or the image load fails. start() only constructs
 * an instance to trigger this.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.lorrono.aesadsnetwork.appcheck.AppChecker;
import com.lorrono.aesadsnetwork.promo.PromoItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * Loads the first enabled, not yet installed app from a remote list and shows it
 * in {@link MyInterstitialActivity}.
 */
public class InterstitialLoader {
	private static final String configUrl = "http://ads.example/promo/my_interstitial.txt";
	/**
	 * Used for the own-package check, the install check and launching the activity; NEW_TASK lets
	 * a non-Activity context launch it.
	 */
	private Context context;

	public InterstitialLoader(Context context) {
		this.context = context;
		this.loadConfig();

	}

	public void loadConfig() {
		final String mypk = this.context.getPackageName();
		
		new AsyncTask<Void, Void, PromoItem>() {
			protected PromoItem loadPromo(Void... params) {
				BufferedReader rd = null;
				try {
					try {
						URL url = new URL(configUrl);
						URLConnection connection = url.openConnection();
						rd = new BufferedReader(new InputStreamReader(
								connection.getInputStream()));

						String line;
						while ((line = rd.readLine()) != null) {
							try {
								// A malformed line or a missing key throws inside this try, so
								// only that line is logged and skipped; e.g. a line lacking
								// "icon_url" is passed over and the next one is tried.
								JSONObject json = new JSONObject(line);
								PromoItem item = new PromoItem();
								// prio is stored but never compared, so file order alone decides
								// which entry wins.
								item.priority = json.getInt("prio");
								item.title = json.getString("title");
								item.id = json.getString("id");
								item.iconUrl = json.getString("icon_url");

								boolean enable = json.getInt("enable") == 1;

								// The package comparison ignores case; entries with enable other
								// than 1 are skipped.
								if (enable && !item.id.equalsIgnoreCase(mypk)
										&& !AppChecker.isInstalled(item.id, context)) {
									return item;
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Reached when the stream ends without a match or the connection or read
					// fails.
					return null;

				} finally {
					// Runs also after the early return of a match, so the reader is always closed
					// once opened.
					try {
						if (rd != null) {
							rd.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			protected void onPostExecute(PromoItem result) {
				showPromo(result);
			}

			protected void showPromo(PromoItem result) {
				if (result != null) {

					super.onPostExecute(result);

					final String pck = result.id;
					final String url = result.iconUrl;

					// The activity is started only from onLoadingComplete; failure or cancellation
					// leaves the user with nothing shown.
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(result.iconUrl,
							new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
									Intent promo = new Intent(context,
											MyInterstitialActivity.class);
									// NEW_TASK is required when context is not an Activity;
									// together with CLEAR_TASK, the task the activity lands in is
									// cleared first.
									promo.setFlags(
											Intent.FLAG_ACTIVITY_NEW_TASK
													| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
													| Intent.FLAG_ACTIVITY_NO_ANIMATION
													| Intent.FLAG_ACTIVITY_CLEAR_TASK);

									promo.putExtra(MyInterstitialActivity.packageExtra, pck);
									promo.putExtra(MyInterstitialActivity.imageUrlExtra, url);
									
									context.startActivity(promo);
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {

								}
							});
				}

			}

			@Override
			protected PromoItem doInBackground(Void... params) {
				return loadPromo(params);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public static void start(Context ctx) {
		new InterstitialLoader(ctx);
	}
}

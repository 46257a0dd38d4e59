/*
 * Handles Facebook interstitial events for the setup screen through a shared SetupAdState, and
 * switches to a Google interstitial if the Facebook ad errors before any ad has been shown. Loads
 * set adLoaded and facebookAdLoaded, and displays set adShown. Errors destroy the Facebook ad and
 * hand a new InterstitialAd, listened to by a SetupAdListener over the same holder, to
 * AdUtils.loadAd. Errors, displays and dismissals each dismiss the activity's loading dialog and
 * make it cancelable.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.SetupAct;
import app.util.AdUtils;

/**
 * Listener for Setup Activity Facebook Ads
 */
public class SetupInterstitialListener implements InterstitialAdListener {

	public final SetupAct.SetupAdState holder;

	public SetupInterstitialListener(SetupAct.SetupAdState holder) {
		this.holder = holder;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		holder.adLoaded = true;
		holder.facebookAdLoaded = true;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (!holder.activity.loadingDialog.equals("")) {
			holder.activity.loadingDialog.dismiss();
			holder.activity.loadingDialog.setCancelable(true);
		}
		// This stays false until SetupAdListener.onAdLoaded reports the fallback ad.
		holder.adLoaded = false;
		if (holder.facebookInterstitial != null) {
			holder.facebookInterstitial.destroy();
		}
		// Fall back to a Google interstitial unless an ad was already shown
		if (!holder.adShown) {
			holder.googleInterstitial = new InterstitialAd(holder.context);
			holder.googleInterstitial.setAdUnitId(holder.context.getString(R.string.google_intrestial));
			holder.googleInterstitial.setAdListener(new SetupAdListener(holder));
			AdUtils.loadAd(holder.googleInterstitial);
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		if (!holder.activity.loadingDialog.equals("")) {
			holder.activity.loadingDialog.dismiss();
			holder.activity.loadingDialog.setCancelable(true);
		}
		holder.adShown = true;
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (!holder.activity.loadingDialog.equals("")) {
			holder.activity.loadingDialog.dismiss();
			holder.activity.loadingDialog.setCancelable(true);
		}
		// The ad is destroyed both here and in onError, so the Facebook ad is released on both of
		// the paths that end it.
		if (holder.facebookInterstitial != null) {
			holder.facebookInterstitial.destroy();
		}
	}

}

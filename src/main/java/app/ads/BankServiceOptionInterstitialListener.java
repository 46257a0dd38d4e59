/*
 * Listens to Facebook Audience Network interstitial events for a
 * Bank_Service_OptionActivity.BankServiceOptionAdState and keeps that shared state current. A load
 * sets showAds and useFacebook; display and dismissal dismiss the loading dialog and leave it
 * cancelable, and display also sets adShown. On an error the Facebook ad is destroyed, and if
 * nothing has been shown yet, an AdMob interstitial using the google_intrestial ad unit is created
 * and loaded. That interstitial reports back through a BankServiceOptionAdListener on the same
 * state object.
 */
package app.ads;

import app.util.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Bank_Service_OptionActivity;

public class BankServiceOptionInterstitialListener implements InterstitialAdListener {
    public final Bank_Service_OptionActivity.BankServiceOptionAdState state;

    public BankServiceOptionInterstitialListener(Bank_Service_OptionActivity.BankServiceOptionAdState state) {
        this.state = state;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (!state.bankServiceOptionActivity.loadingDialog.equals("")) {
            state.bankServiceOptionActivity.loadingDialog.dismiss();
            state.bankServiceOptionActivity.loadingDialog.setCancelable(true);
        }
        // Once an ad has been displayed, this blocks the AdMob fallback in later errors.
        state.adShown = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        state.showAds = true;
        state.useFacebook = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (!state.bankServiceOptionActivity.loadingDialog.equals("")) {
            state.bankServiceOptionActivity.loadingDialog.dismiss();
            state.bankServiceOptionActivity.loadingDialog.setCancelable(true);
        }
        // This flag is set again only when the fallback load succeeds, in
        // BankServiceOptionAdListener.onAdLoaded, which also sets useAdmob.
        state.showAds = false;
        if (state.facebookInterstitial != null)
            state.facebookInterstitial.destroy();
        // Fall back to an AdMob interstitial if none has been shown yet
        if (!state.adShown) {
            // Each error that reaches this point replaces the state's previous AdMob interstitial
            // with a fresh one.
            state.admobInterstitial = new InterstitialAd(state.context);
            state.admobInterstitial.setAdUnitId(state.context.getString(R.string.google_intrestial));
            state.admobInterstitial.setAdListener(new BankServiceOptionAdListener(state));
            AdUtils.loadAd(state.admobInterstitial);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!state.bankServiceOptionActivity.loadingDialog.equals("")) {
            state.bankServiceOptionActivity.loadingDialog.dismiss();
            state.bankServiceOptionActivity.loadingDialog.setCancelable(true);
        }
        // The closed Facebook ad is destroyed so that it releases its resources.
        if (state.facebookInterstitial != null)
            state.facebookInterstitial.destroy();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

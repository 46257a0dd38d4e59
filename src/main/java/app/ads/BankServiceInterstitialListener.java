/*
 * Reacts to Facebook Audience Network interstitial callbacks for a
 * BankService_Activity.BankServiceAdState and records the results in that shared object. Loading
 * sets showAds and useFacebook, while display and dismissal release the loading dialog, and
 * display also marks adShown. An error destroys the Facebook ad. If no ad has been displayed yet,
 * it then builds an AdMob interstitial from the google_intrestial string resource, attaches a
 * BankServiceAdListener to the same state, and loads it through AdUtils.loadAd.
 */
package app.ads;

import app.util.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.BankService_Activity;

public class BankServiceInterstitialListener implements InterstitialAdListener {
    public final BankService_Activity.BankServiceAdState state;

    public BankServiceInterstitialListener(BankService_Activity.BankServiceAdState state) {
        this.state = state;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (!state.bankServiceActivity.loadingDialog.equals("")){
            state.bankServiceActivity.loadingDialog.dismiss();
            state.bankServiceActivity.loadingDialog.setCancelable(true);
        }
        // After this is set, an error no longer triggers the AdMob fallback.
        state.adShown = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        state.showAds = true;
        state.useFacebook = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (!state.bankServiceActivity.loadingDialog.equals("")) {
            state.bankServiceActivity.loadingDialog.dismiss();
            state.bankServiceActivity.loadingDialog.setCancelable(true);
        }
        // This remains false until BankServiceAdListener.onAdLoaded reports a successful fallback
        // load, which also sets useAdmob.
        state.showAds = false;
        if (state.facebookInterstitial != null)
            state.facebookInterstitial.destroy();
        // Fall back to an AdMob interstitial if none has been shown yet
        if (!state.adShown) {
            // A new AdMob interstitial is created on every fallback, overwriting the previous
            // reference in the state.
            state.admobInterstitial = new InterstitialAd(state.context);
            state.admobInterstitial.setAdUnitId(state.context.getString(R.string.google_intrestial));
            state.admobInterstitial.setAdListener(new BankServiceAdListener(state));
            AdUtils.loadAd(state.admobInterstitial);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!state.bankServiceActivity.loadingDialog.equals("")) {
            state.bankServiceActivity.loadingDialog.dismiss();
            state.bankServiceActivity.loadingDialog.setCancelable(true);
        }
        // Releases the Facebook ad after the user closes it, so this object is not shown again.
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

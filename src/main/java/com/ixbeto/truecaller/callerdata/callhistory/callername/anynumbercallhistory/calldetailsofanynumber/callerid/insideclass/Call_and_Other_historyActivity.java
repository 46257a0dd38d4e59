/*
 * Lets the user enter a phone number and checks it before moving on to the email entry screen,
 * with banner ads at the top and bottom of the screen. onCreate sets up a loading dialog, an
 * interstitial helper and both banners, then binds the views and sets the default country of the
 * phone field from the device locale. The submit listener checks the number with the phone field's
 * parser. On success it stores the number in the static BalanceHolder.phoneNumber, starts
 * EmailAddress_AddActivity, and may show an interstitial and the loading dialog. onDestroy tears
 * down the Facebook interstitial and the banners.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.CallHistoryInterstitialListener;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdListener;
import app.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.i18n.phonenumbers.NumberParseException;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.phonefield.PhoneEditText;

public class Call_and_Other_historyActivity extends AppCompatActivity {

    public TextView numberTextView,simTextView,circleTextView;
    public PhoneEditText phoneEditText;
    public ImageView submitImageView;
    public RelativeLayout callerIdMainLayout;
    /**
     * Built once in onCreate. The click handler reads its flags to decide whether to show an
     * interstitial, and onDestroy releases its Facebook ad.
     */
    public InterstitialAdHelper interstitialHelper;
    /**
     * Set to 6 just before the interstitial branch, which checks for that same value before
     * showing the loading dialog.
     */
    public int nextAction;
    public Dialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_call_and_other_user);

        // The dialog is built here with a transparent window background so only the loading layout
        // is visible. It is shown only from the submit handler, and is made non-cancelable at that
        // point.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        // Building the helper starts the Facebook interstitial load right away, so an ad may be
        // ready by the time the user taps submit.
        interstitialHelper = new InterstitialAdHelper(this,getString(R.string.fb_intrestial));

        FrameLayout bottomContainer = findViewById(R.id.bannerbottom_ll);
        // BannerAdHolder keeps its activity, container and view in static fields. Every screen
        // that sets them overwrites the previous screen's values. AdUtils.releaseBanners(this) in
        // onDestroy is called with this activity.
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // adaptive banner width in dp
        int bottomAdWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        // The adaptive size takes the screen width in dp. For example, 1080 px at density 2.625
        // gives 411.4, and the int cast truncates it to 411.
        AdSize bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomAdWidth);
        AdRequest bottomAdRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomAdSize, "YOUR_TEST_DEVICE_ID");
        BannerAdHolder.adView.loadAd(bottomAdRequest);
        BannerAdHolder.adView.setAdListener(new BannerAdListener());

        FrameLayout topContainer = findViewById(R.id.bannertop_ll);
        // The top banner follows the same sequence as the bottom one, but uses TopBannerAdHolder
        // and the bannertop_ll container.
        TopBannerAdHolder.activity = this;
        TopBannerAdHolder.container = topContainer;
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.removeAllViews();
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        DisplayMetrics topMetrics = AdUtils.getDisplayMetrics(TopBannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        int topAdWidth = (int) (topMetrics.widthPixels / topMetrics.density);
        AdSize topAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TopBannerAdHolder.activity, topAdWidth);
        AdRequest topAdRequest = AdUtils.buildAdRequest(TopBannerAdHolder.adView, topAdSize, "YOUR_TEST_DEVICE_ID");
        TopBannerAdHolder.adView.loadAd(topAdRequest);
        TopBannerAdHolder.adView.setAdListener(new TopBannerAdListener());

        callerIdMainLayout = findViewById(R.id.callerid_main_ll);
        numberTextView = findViewById(R.id.number_tv);
        simTextView = findViewById(R.id.sim_tv);
        circleTextView = findViewById(R.id.circle_tv);
        phoneEditText = findViewById(R.id.edit_text_number);
        submitImageView = findViewById(R.id.submit_tv);

        // Locale.getCountry gives a region code such as "IN" for an en_IN locale. On API 24 and
        // later, the first entry of the locale list replaces it.
        String country = getResources().getConfiguration().locale.getCountry();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = getResources().getConfiguration().getLocales().get(0).getCountry();
        }

        Log.e("getcountrycodecurrent", "localeCountryCode   ::  " + country);

        phoneEditText.setHint(R.string.phone_hint);
        // The region code sets which country the phone field assumes when the user types a number
        // without a country prefix.
        phoneEditText.setDefaultCountry(country);

        submitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValid = false;
                try {
                    // The raw text is parsed in the field's default country and then checked with
                    // libphonenumber's isValidNumber. A NumberParseException leaves isValid false,
                    // so unparseable text takes the same path as an invalid number.
                    isValid = phoneEditText.phoneNumberUtil.isValidNumber(phoneEditText.parsePhoneNumber(phoneEditText.getRawInput()));
                } catch (NumberParseException e) {
                    // a number that cannot be parsed counts as invalid
                }

                if (isValid) {
                    phoneEditText.setError(null);
                } else {
                    phoneEditText.setError(getString(R.string.invalid_phone_number));
                }

                if (isValid){
                    // The number is passed on through a static field, not through the intent.
                    // Done_Message_Activity later reads BalanceHolder.phoneNumber to show it.
                    BalanceHolder.phoneNumber = phoneEditText.getPhoneNumber();
                    Intent i = new Intent(Call_and_Other_historyActivity.this,EmailAddress_AddActivity.class);
                    // The next screen is started before any interstitial is shown, so the ad and
                    // the loading dialog appear on top of the new activity's launch.
                    startActivity(i);

                    nextAction = 6;
                    // the loading dialog is only shown when an interstitial had loaded
                    if (interstitialHelper.adReady) {
                        // The Facebook branch runs only when adReady is true. The AdMob branch
                        // below is reached only when adReady is false.
                        if (interstitialHelper.isFacebookLoaded) {
                            if (interstitialHelper.facebookInterstitial.isAdLoaded()) {
                                interstitialHelper.facebookInterstitial.show();
                            }
                            if (nextAction == 6){
                                loadingDialog.show();
                                loadingDialog.setCancelable(false);
                            }
                        }
                    } else if (interstitialHelper.isAdMobLoaded) {
                        if (interstitialHelper.adMobInterstitial.isLoaded()) {
                            interstitialHelper.adMobInterstitial.show();
                        }
                        if (nextAction == 6){
                            loadingDialog.show();
                            loadingDialog.setCancelable(false);
                        }
                    }

                } else {
                    Toast.makeText(Call_and_Other_historyActivity.this, R.string.invalid_phone_number, Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Facebook interstitial is always created in the helper's constructor, so it can be
        // destroyed here without a null check.
        interstitialHelper.facebookInterstitial.destroy();
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }

    /**
     * Holds the interstitial ads and the flags the submit handler checks. All flags start false,
     * and nothing in this class changes them.
     */
    public class InterstitialAdHelper {
        public Context context;
        public String placementId;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd adMobInterstitial;
        public boolean adReady = false;
        public boolean isFacebookLoaded = false;
        public boolean isAdMobLoaded;
        public boolean adShown;
        /**
         * Captures the enclosing activity through the inner-class reference
         * Call_and_Other_historyActivity.this.
         */
        public Call_and_Other_historyActivity callAndOtherHistoryActivity = Call_and_Other_historyActivity.this;

        public InterstitialAdHelper(Context context, String placementId) {
            this.isAdMobLoaded = false;
            this.adShown = false;
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            // The listener receives this helper, which gives it access to the helper's flags and
            // ad objects.
            this.facebookInterstitial.setAdListener(new CallHistoryInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}

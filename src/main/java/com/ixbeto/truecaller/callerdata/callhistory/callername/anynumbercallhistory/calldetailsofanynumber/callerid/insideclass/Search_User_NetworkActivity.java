/*
 * Looks up a typed phone number offline with libphonenumber and shows its network operator and
 * region. On each search the text in PhoneEditText is parsed. Valid numbers fill both result views
 * and ask for an interstitial; anything else sets an error on the field and clears both views.
 * SearchAdState loads a Facebook interstitial when onCreate builds it and passes its flags, both
 * ads and loadingDialog to AdUtils.showInterstitial. onDestroy destroys the Facebook ad.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.SearchInterstitialListener;
import app.util.AdUtils;

import com.google.android.gms.ads.InterstitialAd;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.phonefield.PhoneEditText;

import java.util.Locale;

/**
 * Looks up a typed number offline: its network operator and its region. A search of a valid
 * number calls showAd.
 */
public class Search_User_NetworkActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public SearchAdState interstitial;
    /**
     * PhoneEditText does the parsing and exposes the phoneNumberUtil used for the validity check.
     */
    public PhoneEditText phoneEditText;
    public ImageView searchImageView;
    /**
     * Both are filled from libphonenumber's offline data, so no network lookup is made.
     */
    public TextView operatorTextView, regionTextView;

    /**
     * The flags fill the same argument slots of AdUtils.showInterstitial as in the other screens;
     * only their starting values are set here.
     */
    public class SearchAdState {
        public Search_User_NetworkActivity activity = Search_User_NetworkActivity.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public SearchAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SearchInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * Reads the flags when a valid search runs.
         */
        public void showAd() {
            AdUtils.showInterstitial(facebookAdLoaded, adLoaded, facebookInterstitial, googleAdLoaded, googleInterstitial, loadingDialog);
        }
    }

    /**
     * finish after super ends this screen even if super did not.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_network);

        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        interstitial = new SearchAdState(this, getString(R.string.fb_intrestial));

        phoneEditText = findViewById(R.id.edit_text_number);
        searchImageView = findViewById(R.id.search_iv);
        operatorTextView = findViewById(R.id.operator_tv);
        regionTextView = findViewById(R.id.region_tv);

        phoneEditText.setHint(R.string.phone_hint);
        // Locale.getDefault().getCountry() gives a two-letter region code such as "US"; numbers
        // typed without a leading + are read as belonging to that region. It can be empty when the
        // locale names no country.
        phoneEditText.setDefaultCountry(Locale.getDefault().getCountry());

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when parsing throws, which sends the search to the error branch.
                Phonenumber.PhoneNumber number = null;
                try {
                    number = phoneEditText.parsePhoneNumber(phoneEditText.getRawInput());
                } catch (NumberParseException e) {
                    // a number that cannot be parsed counts as invalid
                }
                // isValidNumber checks the parsed number's length and prefix against its region's
                // known patterns. A number can parse but still be rejected here.
                if (number != null && phoneEditText.phoneNumberUtil.isValidNumber(number)) {
                    phoneEditText.setError(null);
                    // getNameForNumber returns an empty string when no operator is known, for
                    // instance for many fixed-line numbers, so the view may show nothing.
                    operatorTextView.setText(PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.getDefault()));
                    // The description comes in the device language and may be a country or a
                    // smaller area; it is empty when nothing is known.
                    regionTextView.setText(PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.getDefault()));
                    // The ad is only asked for after a successful lookup.
                    interstitial.showAd();
                } else {
                    phoneEditText.setError(getString(R.string.invalid_phone_number));
                    // Clearing both views stops an earlier result from staying next to an invalid
                    // entry.
                    operatorTextView.setText(null);
                    regionTextView.setText(null);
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
        // Destroys the Facebook ad created with this activity as its context.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}

package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.phonefield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * A text field for a phone number, read in the default country unless it starts with "+".
 */
public class PhoneEditText extends EditText {
    public PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    public String defaultCountry;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultCountry(String region) {
        defaultCountry = region;
    }

    public String getRawInput() {
        return getText().toString();
    }

    public Phonenumber.PhoneNumber parsePhoneNumber(String number) throws NumberParseException {
        return phoneNumberUtil.parse(number, defaultCountry);
    }

    /**
     * The typed number in E.164, or null when it can't be parsed.
     */
    public String getPhoneNumber() {
        try {
            return phoneNumberUtil.format(parsePhoneNumber(getRawInput()), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return null;
        }
    }
}

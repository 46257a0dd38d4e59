package app.caller.info.history.name.number.details.lookup.core.common;

import app.bank.caller.info.lookup.history.details.core.common.BankInfo;
import app.bank.caller.info.lookup.history.details.core.common.SmsInfo;

/**
 * What one screen hands on to the next: the number asked about, the chosen bank and its chosen
 * SMS template.
 */
public class BalanceHolder {
    public static String phoneNumber;
    public static SmsInfo selectedSms;
    public static BankInfo selectedBank;
}

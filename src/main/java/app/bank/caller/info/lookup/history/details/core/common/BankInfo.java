package app.bank.caller.info.lookup.history.details.core.common;

/**
 * One bank from the bundled database.
 */
public class BankInfo {
    public String bankName;
    public String bankUrl;
    public String balanceNumber;
    public String ussdCode;
}

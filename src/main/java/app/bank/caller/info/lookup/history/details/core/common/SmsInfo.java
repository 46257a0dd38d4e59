package app.bank.caller.info.lookup.history.details.core.common;

/**
 * One SMS-banking template: what it is for, the text to send and the number to send it to.
 */
public class SmsInfo {
    public String title;
    public String message;
    public String detail;
}

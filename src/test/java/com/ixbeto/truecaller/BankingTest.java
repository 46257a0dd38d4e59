/*
 * Drives the banking tools through Robolectric, starting from the caller-ID menu's banking control
 * and following each started intent into the next screen, as a user's taps would. openBank reaches
 * a bank's option menu, next builds each following screen from the intent the last click started,
 * and press captures intents that leave the app for dialing, messaging or a browser view. The
 * tests pin the bundled bank data: three banks, with State Bank of India first, HDFC Bank second,
 * and a third bank that has a USSD code but no SMS templates.
 */
package com.ixbeto.truecaller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banking tools as a user goes through them, from the caller-ID menu's banking control. */
@RunWith(RobolectricTestRunner.class)
public class BankingTest {

    /** Builds the screen the last click in `from` started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // If the click started nothing, intent is null and the test fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the started intent lets the new screen read its extras; setup runs create, start
        // and resume.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work the screen posted during setup run before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the bank list from the menu and taps the bank at `row`, giving its menu. */
    static Bank_Service_OptionActivity openBank(int row) {
        CallerIDMenuActivity menu = Robolectric.buildActivity(CallerIDMenuActivity.class).setup().get();
        menu.findViewById(R.id.banking_service).performClick();
        BankService_Activity banks = next(menu, BankService_Activity.class);
        ListView list = banks.findViewById(R.id.bank_lv);
        // The list must hold exactly three banks with State Bank of India first, or every test
        // that uses openBank fails here.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("State Bank of India", list.getAdapter().getItem(0));
        // The view passed is null and the id equals the position.
        list.performItemClick(null, row, row);
        return next(banks, Bank_Service_OptionActivity.class);
    }

    /** Runs a control and returns the intent it started. */
    static Intent press(Activity a, int id) {
        a.findViewById(id).performClick();
        // Unlike next, this does not idle the looper, and it returns null if the control started
        // nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bankListOpensTheTappedBanksMenu() {
        openBank(1);
        // The tapped bank is kept in the static BalanceHolder.selectedBank, so tapping row 1 must
        // leave HDFC Bank there.
        assertEquals("HDFC Bank", BalanceHolder.selectedBank.bankName);
    }

    @Test
    public void balanceShowsTheNumberAndCallDialsIt() {
        Bank_Service_OptionActivity bank = openBank(0);
        bank.findViewById(R.id.btn_bank_balance).performClick();
        BalanceAct balance = next(bank, BalanceAct.class);
        assertEquals("State Bank of India", text(balance, R.id.bank_name_tv));
        assertEquals("09223766666", text(balance, R.id.balance_number_tv));
        Intent call = press(balance, R.id.call_iv);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call control dials the number that is shown, as a tel: URI with ACTION_DIAL, which
        // opens the dialer without placing the call.
        assertEquals("tel:09223766666", call.getDataString());
    }

    @Test
    public void ussdShowsTheCodeAndDialsItEncoded() {
        Bank_Service_OptionActivity bank = openBank(2);
        bank.findViewById(R.id.btn_ussd_banking).performClick();
        SetupAct ussd = next(bank, SetupAct.class);
        assertEquals("*000#", text(ussd, R.id.ussd_code_tv));
        Intent dial = press(ussd, R.id.dial_iv);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The '#' goes out as %23, because an unescaped '#' would start the URI fragment and cut
        // the code short.
        assertEquals("tel:*000%23", dial.getDataString());
    }

    @Test
    public void smsTemplateOpensAndSendsToItsNumber() {
        Bank_Service_OptionActivity bank = openBank(0);
        bank.findViewById(R.id.btn_sms_banking).performClick();
        Bank_SMSDial_DetailActivity templates = next(bank, Bank_SMSDial_DetailActivity.class);
        ListView list = templates.findViewById(R.id.lv_deatils);
        // Bank 0 has two templates, and the empty-list message stays hidden while there are rows.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, templates.findViewById(R.id.nofound).getVisibility());
        // Row 1 is the Mini Statement template, whose body MSTMT and number must reach the SMS
        // screen.
        list.performItemClick(null, 1, 1);
        SMSActivity sms = next(templates, SMSActivity.class);
        assertEquals("Mini Statement", text(sms, R.id.sms_title_tv));
        assertEquals("MSTMT", text(sms, R.id.sms_message_tv));
        assertEquals("09223866666", text(sms, R.id.sms_detail_tv));
        Intent send = press(sms, R.id.send_iv);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("smsto:09223866666", send.getDataString());
        // The body rides in the sms_body extra of an ACTION_SENDTO smsto: intent, so the messaging
        // app opens with it filled in.
        assertEquals("MSTMT", send.getStringExtra("sms_body"));
    }

    @Test
    public void bankWithoutTemplatesShowsNotFound() {
        Bank_Service_OptionActivity bank = openBank(2);
        bank.findViewById(R.id.btn_sms_banking).performClick();
        Bank_SMSDial_DetailActivity templates = next(bank, Bank_SMSDial_DetailActivity.class);
        // Bank 2 has no templates, so the list is empty and the nofound view is shown instead.
        assertEquals(0, ((ListView) templates.findViewById(R.id.lv_deatils)).getAdapter().getCount());
        assertEquals(View.VISIBLE, templates.findViewById(R.id.nofound).getVisibility());
    }

    @Test
    public void netBankingViewsTheUrlWithPlainAmpersands() {
        // Net banking opens a browser view straight from the option menu, with no further screen
        // of the app in between.
        Intent view = press(openBank(2), R.id.btn_net_banking);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The bank and lang parameters must arrive separated by a literal '&', not by an escaped
        // form.
        assertEquals("https://www.example.com/login?bank=sample&lang=en", view.getDataString());
    }
}

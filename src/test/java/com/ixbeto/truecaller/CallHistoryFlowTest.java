/*
 * Walks the call-history request screens in order, building each one from the intent its
 * predecessor started. Because of that, values typed early must travel as intent data to later
 * screens. A ten-digit number and an email lead through the history-kind choice to a confirmation
 * screen and a done screen that echo them, and the done screen leads home. Two more tests check
 * that a short number, an empty email and an email with no dot in its domain each stop the flow
 * with an error on the field.
 */
package com.ixbeto.truecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Done_Message_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.EmailAddress_AddActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Email_verificationActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.History_Number_OptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The call-history request: number, email, kind of history, confirmation, done. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryFlowTest {

    /** Clicks a view, lets posted work run and returns the intent started, if any. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper between the click and the intent check, since a screen may post
        // the start of the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void numberEmailKindAndConfirmationLeadToTheDoneScreen() {
        Activity number = Robolectric.buildActivity(Call_and_Other_historyActivity.class).setup().get();
        ((EditText) number.findViewById(R.id.edit_text_number)).setText("2015550123");
        // A ten-digit number with no '+' is accepted and moves on to the email screen.
        Intent next = click(number, R.id.submit_tv);
        assertEquals(EmailAddress_AddActivity.class.getName(), next.getComponent().getClassName());

        // Built from the previous intent, so the number that was entered carries forward.
        Activity email = Robolectric.buildActivity(EmailAddress_AddActivity.class, next).setup().get();
        ((EditText) email.findViewById(R.id.email_et)).setText("ann@example.com");
        next = click(email, R.id.submit_tv);
        assertEquals(History_Number_OptionActivity.class.getName(), next.getComponent().getClassName());

        Activity kind = Robolectric.buildActivity(History_Number_OptionActivity.class, next).setup().get();
        // The number comes back in E.164: 2015550123 read with country code 1 becomes
        // +12015550123.
        assertEquals("+12015550123", text(kind, R.id.number_tv));
        // Chooses SMS history. The confirm screen is built from this intent without first checking
        // its target class.
        next = click(kind, R.id.sms_history_iv);

        Activity confirm = Robolectric.buildActivity(Email_verificationActivity.class, next).setup().get();
        assertEquals("+12015550123", text(confirm, R.id.number_tv));
        assertEquals("ann@example.com", text(confirm, R.id.email_tv));
        // The chosen kind is shown by its label, SMS History.
        assertEquals("SMS History", text(confirm, R.id.history_tv));
        next = click(confirm, R.id.confirm_iv);
        // The email and the history label leave as the email_name and email_subject extras.
        assertEquals("ann@example.com", next.getStringExtra("email_name"));
        assertEquals("SMS History", next.getStringExtra("email_subject"));

        Activity done = Robolectric.buildActivity(Done_Message_Activity.class, next).setup().get();
        assertEquals("+12015550123", text(done, R.id.purchase_number_tv));
        // The message puts the email between fixed text with line breaks, and there is a space
        // before the second break.
        assertEquals("On Register Email Address\nann@example.com \nwith in 7 days", text(done, R.id.purchase_second_tv));
        next = click(done, R.id.done_go_back_tv);
        // Go back starts MainActivity rather than only finishing the screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void invalidNumberIsRefused() {
        Activity number = Robolectric.buildActivity(Call_and_Other_historyActivity.class).setup().get();
        EditText field = number.findViewById(R.id.edit_text_number);
        field.setText("12345");
        // 12345 is refused: no screen starts, and the same message appears both as the field error
        // and as a toast.
        assertNull(click(number, R.id.submit_tv));
        assertEquals("Invalid phone number", field.getError().toString());
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndMalformedEmailsAreRefused() {
        Activity email = Robolectric.buildActivity(EmailAddress_AddActivity.class).setup().get();
        EditText field = email.findViewById(R.id.email_et);
        for (String typed : new String[] {"", "ann@example"}) {
            field.setText(typed);
            // Clears the previous error so that each pass proves its own input set it.
            field.setError(null);
            assertNull(click(email, R.id.submit_tv));
            // ann@example has no dot in its domain and is refused just like the empty string.
            assertEquals("Enter a valid email address", field.getError().toString());
        }
    }
}

/*
 * Checks two screens reached from the home screen. The first is the caller-ID tools menu, which
 * opens the device information screen and closes on its back arrow. The second is that device
 * information screen, whose fields must match values forced on Build and on the device
 * configuration. The Build fields are set before the activity is built, because the screen reads
 * them while it is being set up.
 */
package com.ixbeto.truecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.DeviceInformation_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CallerMenuTest {

    @Test
    public void callerIdControlOpensTheToolsMenuAndBackLeavesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.callerid_click_iv).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        CallerIDMenuActivity menu = Robolectric.buildActivity(CallerIDMenuActivity.class, started).setup().get();
        // Runs work posted during setup before the menu is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        menu.findViewById(R.id.device_information).performClick();
        assertEquals(DeviceInformation_Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Opening a tool must leave no loading dialog on screen.
        assertTrue(!menu.loadingDialog.isShowing());

        menu.findViewById(R.id.back_iv).performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * The qualifiers force a 360 dp wide mdpi display, so the width field must read 360 and the
     * density field mdpi.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void deviceInformationShowsWhatTheDeviceReports() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");
        ShadowBuild.setProduct("acme_phone");
        ShadowBuild.setBrand("acmebrand");
        ShadowBuild.setVersionRelease("15");
        DeviceInformation_Activity info = Robolectric.buildActivity(DeviceInformation_Activity.class).setup().get();

        assertEquals("Acme", text(info, R.id.manufacture_tv));
        assertEquals("Phone 7", text(info, R.id.model_tv));
        assertEquals("acme_phone", text(info, R.id.product_tv));
        assertEquals("acmebrand", text(info, R.id.build_brand_tv));
        assertEquals("15", text(info, R.id.os_version_tv));
        // Language is the default locale's language code, which is en here.
        assertEquals("en", text(info, R.id.language_tv));
        // The SDK field follows the running SDK level rather than a fixed value.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(info, R.id.sdk_version_tv));
        assertEquals("mdpi", text(info, R.id.screen_density_tv));
        assertEquals("360", text(info, R.id.screen_width_tv));

        info.findViewById(R.id.back_iv).performClick();
        assertTrue(info.isFinishing());
    }

    private static String text(DeviceInformation_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the result screen (ResultA): the boosted count, the delayed reveal of its parts, and the
 * rate dialog whose answers are counted in SettingsStore under restore_times. shown encodes the
 * visibility of four views as a digit string, so '4448' means three invisible views and the ad
 * card gone. open sets ResultA as the intent's component, so callers pass only extras.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.util.SettingsStore;

import com.sharpapp.killaps.R;

import host.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest extends ScreenTest {

    /** Visibility (0 shown, 4 not, 8 gone) of the image, count row, result row, ad card. */
    static String shown(ResultA a) {
        String s = "";
        for (int id : new int[]{R.id.im_result, R.id.tv_app_num, R.id.lv_result, R.id.cv_ad_container}) {
            // Each getVisibility value is a single digit, so the string always has four
            // characters.
            s += a.findViewById(id).getVisibility();
        }
        return s;
    }

    static ResultA open(Intent intent) {
        return launch(ResultA.class, intent.setClass(RuntimeEnvironment.getApplication(), ResultA.class));
    }

    static int restoreTimes() {
        return SettingsStore.InstanceHolder.instance.getInt("restore_times", 0);
    }

    @Test
    public void showsCountAdRevealThenRateDialogWhoseSureOpensTheStore() {
        ResultA a = open(new Intent().putExtra("normal_info", 3));
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_phone_boosted)).getText().toString());
        assertEquals("YOUR_FACEBOOK_PLACEMENT_ID", ((TextView) a.findViewById(R.id.fl_ad_container)
                .findViewById(R.id.tv_content_headline)).getText().toString());
        // At first the image, count and result rows are invisible and the ad card is gone.
        assertEquals("4448", shown(a));
        idle(3000);
        // By 3000 ms the image, count and result rows show while the ad card stays gone, and no
        // dialog has appeared yet.
        assertEquals("0008", shown(a));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(1000);
        // The rate dialog appears between 3000 and 4000 ms.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_sure).performClick();
        idle(0);
        assertEquals("market://details?id=com.sharpapp.killaps", nextStarted().getDataString());
        assertFalse(rate.isShowing());
        // Sure stores 100; its dismiss adds one.
        assertEquals(101, restoreTimes());
    }

    @Test
    public void aDismissCountsAndFromTwoOnOnlyTheAdShows() {
        ResultA first = open(new Intent().putExtra("normal_info", 1));
        idle(4000);
        assertEquals("0008", shown(first));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        idle(0);
        // Answering No stores 1 and reveals the ad card.
        assertEquals(1, restoreTimes());
        assertEquals("0000", shown(first));
        SettingsStore.InstanceHolder.instance.putInt("restore_times", 2);
        // Without normal_info the count shows 0.
        ResultA a = open(new Intent());
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_phone_boosted)).getText().toString());
        idle(4000);
        assertEquals("0000", shown(a));
        // With restore_times at 2, no new dialog opens; the one dialog counted is the first
        // screen's.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}

package app.forcestop;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Static lookup tables filled once when the class loads. The lists are final, but any caller can
 * still change what they hold.
 */
public class ForceStopLists {
    /* ==========================
     * 1. Các ID nút force stop
     * ========================== */
    public static final List<String> buttonIds = new ArrayList<>();

    /* ==========================
     * 2. Các key text của nút force stop
     * ========================== */
    public static final List<String> textKeys = new ArrayList<>();

    /* ==========================
     * 3. ID nút dialog confirm
     * ========================== */
    public static final List<String> okButtonIds = new ArrayList<>();

    /* ==========================
     * 4. Text dialog confirm
     * ========================== */
    public static final List<String> confirmTexts = new ArrayList<>();

    /* ==========================
     * 6. Các Activity chi tiết ứng dụng trong Settings
     * ========================== */
    public static final List<String> settingsActivities = new ArrayList<>();

    /* ==========================
     * 5. Danh sách class dialog
     * ========================== */
    public static final List<String> dialogClassNames = new ArrayList<>();


    static {
        // --- ID nút force stop ---
        buttonIds.add("com.android.settings:id/force_stop_button");
        buttonIds.add("com.android.settings:id/button2_negative");
        buttonIds.add("com.android.settings:id/right_button");
        buttonIds.add("com.android.settings:id/button3");
        buttonIds.add("miui:id/v5_icon_menu_bar_primary_item");        // MIUI

        // --- Key text nút force stop ---
        textKeys.add("force_stop");
        textKeys.add("common_force_stop");
        textKeys.add("finish_application");

        // --- ID nút OK dialog ---
        okButtonIds.add("android:id/button1");
        okButtonIds.add("com.android.settings:id/button1");

        // --- Key text nút OK ---
        confirmTexts.add("dlg_ok");
        confirmTexts.add("ok");
        confirmTexts.add("confirm");
        // force_stop is in textKeys too, so the same key can match both the stop button and its
        // confirm button.
        confirmTexts.add("force_stop");

        // --- Activity Settings ---
        settingsActivities.add("com.android.settings.applications.InstalledAppDetailsTop");
        settingsActivities.add("com.android.settings.applications.InstalledAppDetailsActivity");

        // --- Dialog class ---
        dialogClassNames.add(AlertDialog.class.getName());              // Generic
        // Vendor dialog classes are given as plain names, not class literals, so this class still
        // loads where those classes are absent.
        dialogClassNames.add("androidx.appcompat.app.AlertDialog");    // AndroidX
        dialogClassNames.add("com.htc.widget.HtcAlertDialog");        // HTC
        dialogClassNames.add("com.htc.lib1.cc.widget.HtcAlertDialog");// HTC
        dialogClassNames.add("com.yulong.android.view.dialog.AlertDialog");
    }
}

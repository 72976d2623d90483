/*
 * Confirm click of the restore dialog: stores 100 under restore_times, dismisses the dialog, then
 * passes the activity to CommonUtils.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

import app.common.CommonUtils;
import app.util.SettingsStore;

import com.renvarex.lorrenia.closeallrunningapps.main.ResultA;

public class RestoreClickListener implements View.OnClickListener {

    public final ResultA activity;
    public final Dialog dialog;

    public RestoreClickListener(ResultA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The value is written before dismiss. If the same dialog carries RestoreDismissListener,
        // its increment then leaves 101.
        SettingsStore.InstanceHolder.instance.putInt("restore_times", 100);
        dialog.dismiss();
        CommonUtils.handleRestoreConfirmed(activity);
    }
}

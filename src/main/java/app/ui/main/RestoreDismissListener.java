/*
 * When a dialog is dismissed, adds one to the stored restore_times count and shows the result
 * screen's ad container.
 */
package app.ui.main;

import android.content.DialogInterface;
import android.view.View;

import app.ui.binding.ResultBindingBase;
import app.util.SettingsStore;

import com.renvarex.lorrenia.closeallrunningapps.main.ResultA;

public class RestoreDismissListener implements DialogInterface.OnDismissListener {

    public final ResultA activity;

    public RestoreDismissListener(ResultA activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SettingsStore settings = SettingsStore.InstanceHolder.instance;
        // Read, add one, write back, with a default of 0: a missing key becomes 1, and a stored
        // 100 becomes 101.
        settings.putInt("restore_times", settings.getInt("restore_times", 0) + 1);
        ((ResultBindingBase) activity.binding).adContainer.setVisibility(View.VISIBLE);
    }
}

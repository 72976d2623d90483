/*
 * Turns a radio button choice in the filter dialog into a numeric filter for AppManagerA, then
 * closes the dialog.
 */
package app.ui.main;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.renvarex.lorrenia.closeallrunningapps.main.AppManagerA;
import com.sharpapp.killaps.R;

public class AppFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final AppManagerA appManager;
    public final Dialog dialog;

    public AppFilterListener(AppManagerA appManager, Dialog dialog) {
        this.appManager = appManager;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All apps gives 1, user apps 2, system apps 3. Any other checked id returns early and
        // leaves the dialog open.
        switch (checkedId) {
            case R.id.rb_all_app:
                appManager.applyFilter(1);
                break;
            case R.id.rb_user_app:
                appManager.applyFilter(2);
                break;
            case R.id.rb_system_app:
                appManager.applyFilter(3);
                break;
            default:
                return;
        }
        dialog.dismiss();
    }
}

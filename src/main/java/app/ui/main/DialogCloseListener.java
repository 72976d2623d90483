/*
 * Click listener that dismisses the dialog it was built with.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

import com.renvarex.lorrenia.closeallrunningapps.main.ResultA;

public class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(ResultA activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

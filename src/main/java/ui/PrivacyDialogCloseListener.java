/*
 * Dismisses the dialog it is set on whenever it is clicked. The which argument is not read, so it
 * behaves the same on any button.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The privacy dialog's Close button.
 */
public class PrivacyDialogCloseListener implements DialogInterface.OnClickListener {

    public final Context context;

    public PrivacyDialogCloseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

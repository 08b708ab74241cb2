/*
 * Empties RatePrompt.pendingDialogs whenever the dialog is dismissed, whichever button or cancel
 * caused it.
 */
package app.rate.dialog;

import android.content.DialogInterface;

public final class ResetRateListener
    implements android.content.DialogInterface.OnDismissListener
{
    public void onDismiss(DialogInterface dialogInterface)
    {
        RatePrompt.pendingDialogs.clear();
    }

    public ResetRateListener()
    {
    }
}

package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

/**
 * Works through mDlg, which stays set until the dismiss listener clears it.
 */
class MultiSelectPositiveClickListener implements DialogInterface.OnClickListener
{
    private final XMultiSelectAlertDialog dialog;

    private final XSingleSelectAlertDialog.ObjectData data;
    MultiSelectPositiveClickListener(XMultiSelectAlertDialog dialog, XSingleSelectAlertDialog.ObjectData data) {
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface di, int i)
    {
        // flag that the negative button was not the one chosen, then close the dialog
        data.i = new Boolean(false);
        dialog.mDlg.dismiss();
    }
}

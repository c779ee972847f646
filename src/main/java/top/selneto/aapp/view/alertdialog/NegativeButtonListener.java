/*
 * Handles a multi-select dialog's negative button by recording in two caller-supplied holders that
 * nothing was selected and the negative button was pressed, then closing the dialog.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

class NegativeButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface di, int i) {
        // Both holders are written before dismiss, so they already hold their results when the
        // dialog closes.
        isSelect.i = new Boolean(false);
        isNegativeButton.i = new Boolean(true);
        XMultiSelectAlertDialog.getAlertDialog(dialog).dismiss();
    }

    /**
     * The caller passes in the holders and reads the results from them.
     */
    NegativeButtonListener(XMultiSelectAlertDialog dialog, XSingleSelectAlertDialog.ObjectData isSelect, XSingleSelectAlertDialog.ObjectData isNegativeButton) {
        this.dialog = dialog;
        this.isSelect = isSelect;
        this.isNegativeButton = isNegativeButton;
    }

    private final XMultiSelectAlertDialog dialog;
    private final XSingleSelectAlertDialog.ObjectData isSelect;
    private final XSingleSelectAlertDialog.ObjectData isNegativeButton;
}

/*
 * Reports a cancel from the single-select dialog by writing values into three holders shared with
 * XSingleSelectAlertDialog and then dismissing it; the writes come first, so they are in place
 * when the dialog closes.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

// Negative button: marks the dialog as cancelled with no selection and closes it.
class SingleSelectNegativeClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface di, int i) {
        // -1 serves as the no-selection index.
        newSelect.i = new Integer(-1);
        isSelect.i = new Boolean(false);
        isNegative.i = new Boolean(true);
        dialog.dialog.dismiss(); 
    }
    
    /**
     * Only each holder's field i is overwritten, so whoever else holds these same objects sees the
     * new values.
     */
    private final XSingleSelectAlertDialog.ObjectData newSelect;
    private final XSingleSelectAlertDialog.ObjectData isSelect;
    private final XSingleSelectAlertDialog.ObjectData isNegative;
    private final XSingleSelectAlertDialog dialog;
    SingleSelectNegativeClickListener(XSingleSelectAlertDialog dialog, XSingleSelectAlertDialog.ObjectData newSelect, XSingleSelectAlertDialog.ObjectData isSelect, XSingleSelectAlertDialog.ObjectData isNegative) {
        this.dialog = dialog;
        this.newSelect = newSelect;
        this.isSelect = isSelect;
        this.isNegative = isNegative;
    }
}

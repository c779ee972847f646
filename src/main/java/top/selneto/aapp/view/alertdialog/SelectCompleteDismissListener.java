/*
 * Reports a single-select dialog's outcome when it is dismissed, reading the shared ObjectData
 * holders only at that moment, passing them to the owner's select-complete listener, then clearing
 * the owner's dialog reference.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;
import top.selneto.aapp.view.alertdialog.XSingleSelectAlertDialog.ObjectData;

/**
 *
 * Reports the selection result to the dialog's
 * select-complete listener once the dialog is dismissed.
 *
 *
 */
class SelectCompleteDismissListener implements DialogInterface.OnDismissListener {
    final XSingleSelectAlertDialog owner;

    final int size;
    final int defSelect;

    final ObjectData newSelect;
    final ObjectData isSelect;
    final ObjectData isNegative;

    SelectCompleteDismissListener(XSingleSelectAlertDialog owner, ObjectData newSelect, int defSelect, ObjectData isNegative, int size, ObjectData isSelect) {
        this.owner = owner;
        this.newSelect = newSelect;
        this.defSelect = defSelect;
        this.isNegative = isNegative;
        this.size = size;
        this.isSelect = isSelect;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        // The holder is read at dismiss time, so it gives whatever index it holds when the dialog
        // closes.
        int i = this.newSelect.toInt();
        // keeping the initial selection counts as a negative result
        if (this.defSelect == i) {
            isNegative.i = new Boolean(true);
        }
        XSingleSelectAlertDialog.getSelectCompleteListener(owner).selectComplete(owner,
                i >= 0 && i < size ? XSingleSelectAlertDialog.getItems(owner)[i] : null,
                i,
                isSelect.toBoolean(),
                isNegative.toBoolean()
        );
        // Runs only after the listener has been called.
        XSingleSelectAlertDialog.setDialog(owner, null);
    }
}

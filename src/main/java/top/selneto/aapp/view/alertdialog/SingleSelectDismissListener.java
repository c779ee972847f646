/*
 * On dismissal, turns the index held in the shared box into an item value, and treats -1 as no
 * choice.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

/**
 * Dismiss listener of the select dialog: reports the selected item to the
 * listener and clears the dialog reference.
 * */
class SingleSelectDismissListener implements DialogInterface.OnDismissListener {

    private final XSingleSelectAlertDialog parent;
    private final XSingleSelectAlertDialog.ObjectData newSelect;
    private final int size;

    SingleSelectDismissListener(XSingleSelectAlertDialog parent, XSingleSelectAlertDialog.ObjectData newSelect, int size) {
        this.parent = parent;
        this.newSelect = newSelect;
        this.size = size;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The box must hold an Integer here, because toInt casts it and fails on null or on a
        // Boolean.
        int i = newSelect.toInt();

        // Any index outside 0..size-1, -1 included, gives a null value instead of an out-of-bounds
        // read. With size 3, index 2 reads items[2].
        String listItemValue = i >= 0 && i < size ? parent.items[i] : null;
        // The last two arguments are always opposites: changed when the index is not -1, cancelled
        // when it is.
        parent.listener.selectComplete(this.parent,
                listItemValue,
                i,
                newSelect.toInt() != -1,
                newSelect.toInt() == -1);

        // Cleared so the owner no longer holds a dialog that has closed.
        parent.dialog = null;
    }

}

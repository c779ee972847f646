/*
 * Stores the clicked item's index in an ObjectData box shared with other listeners, then dismisses
 * the owner's AlertDialog, so whoever holds the same box can read the choice after dismissal.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

class SelectAndDismissClickListener implements DialogInterface.OnClickListener {
	private final XSingleSelectAlertDialog owner;

	// Remembers the chosen item index and closes the owner's dialog.
	@Override
	public void onClick(DialogInterface di, int i) {
		// Boxed as an Integer because ObjectData.toInt later casts the Object back to int.
		newSelect.i = new Integer(i);
		XSingleSelectAlertDialog.getDialog(owner).dismiss();
	}
	private final XSingleSelectAlertDialog.ObjectData newSelect;
	SelectAndDismissClickListener(XSingleSelectAlertDialog owner, XSingleSelectAlertDialog.ObjectData newSelect) {
		this.owner = owner;
		this.newSelect = newSelect;
	}
}

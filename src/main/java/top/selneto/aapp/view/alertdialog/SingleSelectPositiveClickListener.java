/*
 * Handles the dialog's positive button by marking the outcome as not negative and closing the
 * outer dialog.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

class SingleSelectPositiveClickListener implements DialogInterface.OnClickListener {
	private final XSingleSelectAlertDialog outer;

	private final XSingleSelectAlertDialog.ObjectData isNegative;
	SingleSelectPositiveClickListener(XSingleSelectAlertDialog outer, XSingleSelectAlertDialog.ObjectData isNegative)	{
		this.outer = outer;
		this.isNegative = isNegative;
	}
	@Override
	public void onClick(DialogInterface di, int which)	{
		// Writes false into the holder passed in at construction before dismissing, so the outcome
		// is set by the time the dialog closes.
		this.isNegative.i = new Boolean(false);
		
		outer.dialog.dismiss();
	}
};

/*
 * Shows a multi-choice AlertDialog over a list of strings and reports the final checks through the
 * callback. Each show() clones the default checks into a fresh array and makes two fresh
 * ObjectData flags. It hands them to the item, button and dismiss listeners, which share them for
 * that one showing. mDlg holds the dialog on screen so the button listeners can dismiss it, and
 * the static accessors let other classes in the package reach the private fields.
 */
package top.selneto.aapp.view.alertdialog;

import android.app.AlertDialog;
import android.content.Context;

import top.selneto.aapp.view.alertdialog.XSingleSelectAlertDialog.ObjectData;

public class XMultiSelectAlertDialog {
	private final String[] items;
	private final XMultiSelectAlertDialogCallback callback;
	/**
	 * Package-private so listeners in this package can dismiss it. It is null until show() runs.
	 */
	AlertDialog mDlg;

	private final Context context;
	private final String title;
	private final boolean[] defSelect;

	public XMultiSelectAlertDialog(Context context, String title, String[] items, boolean[] defSelect, XMultiSelectAlertDialogCallback callback) {
		this.context = context;
		this.title = title;
		this.items = items;
		this.defSelect = defSelect;
		this.callback = callback;
	}

	public void show() {
		// Cloned so clicks edit only this showing's copy. defSelect keeps the starting checks, and
		// the dismiss listener receives both arrays. Without the clone, the defaults would drift
		// with every click.
		boolean[] newSelect = defSelect.clone();
		// New boxes on every show(), so flags left from an earlier showing can't carry into this
		// one.
		ObjectData isSelect = new ObjectData(new Boolean(false));
		ObjectData isNegativeButton = new ObjectData(new Boolean(false));
		mDlg = new AlertDialog.Builder(context)
			.setTitle(title)
			.setMultiChoiceItems(items, newSelect, new MultiSelectClickListener(newSelect, isSelect))
			.setPositiveButton(android.R.string.ok, new MultiSelectPositiveClickListener(this, isNegativeButton))
			.setNegativeButton(android.R.string.cancel, new NegativeButtonListener(this, isSelect, isNegativeButton))
			.setOnDismissListener(new MultiSelectDismissListener(this, newSelect, defSelect, isNegativeButton, isSelect))
			.show();
	}

	static String[] getItems(XMultiSelectAlertDialog owner) {
		return owner.items;
	}
	static XMultiSelectAlertDialogCallback getCallback(XMultiSelectAlertDialog owner) {
		return owner.callback;
	}
	static void setAlertDialog(XMultiSelectAlertDialog owner, AlertDialog dialog) {
		owner.mDlg = dialog;
	}
	static AlertDialog getAlertDialog(XMultiSelectAlertDialog owner) {
		return owner.mDlg;
	}
}

/*
 * Shows a single-choice AlertDialog over a list of strings and reports the outcome through the
 * listener. Each show() makes three fresh ObjectData boxes: the current index, which starts at
 * defSelect, and two Boolean flags. It passes them to the item, button and dismiss listeners so
 * they share one showing's state. The dismiss listener also gets defSelect and items.length, so it
 * can check bounds and detect an unchanged choice.
 */
package top.selneto.aapp.view.alertdialog;

import android.app.AlertDialog;
import android.content.Context;

public class XSingleSelectAlertDialog {
	final String[] items;
	final XSingleSelectAlertDialogCallback listener;
	/**
	 * Set by show(). SingleSelectDismissListener sets it back to null.
	 */
	AlertDialog dialog;

	private final Context context;
	private final String title;
	private final int defSelect;

	public XSingleSelectAlertDialog(Context context, String title, String[] items, int defSelect, XSingleSelectAlertDialogCallback listener) {
		this.context = context;
		this.title = title;
		this.items = items;
		this.defSelect = defSelect;
		this.listener = listener;
	}

	public void show() {
		// Starts at the default, so pressing OK without clicking still leaves a valid index in the
		// box.
		ObjectData newSelect = new ObjectData(new Integer(defSelect));
		ObjectData isSelect = new ObjectData(new Boolean(false));
		ObjectData isNegative = new ObjectData(new Boolean(false));
		// The builder's show() both creates and displays the dialog. The result is kept so the
		// listeners can dismiss it through getDialog.
		dialog = new AlertDialog.Builder(context)
			.setTitle(title)
			.setSingleChoiceItems(items, defSelect, new SingleSelectClickListener(newSelect, isSelect))
			.setPositiveButton(android.R.string.ok, new SingleSelectPositiveClickListener(this, isNegative))
			.setNegativeButton(android.R.string.cancel, new SingleSelectNegativeClickListener(this, newSelect, isSelect, isNegative))
			.setOnDismissListener(new SelectCompleteDismissListener(this, newSelect, defSelect, isNegative, items.length, isSelect))
			.show();
	}

	static String[] getItems(XSingleSelectAlertDialog owner) {
		return owner.items;
	}
	static XSingleSelectAlertDialogCallback getSelectCompleteListener(XSingleSelectAlertDialog owner) {
		return owner.listener;
	}
	static AlertDialog getDialog(XSingleSelectAlertDialog owner) {
		return owner.dialog;
	}
	static void setDialog(XSingleSelectAlertDialog owner, AlertDialog dialog) {
		owner.dialog = dialog;
	}

	/**
	 * A mutable box that lets separate listener objects share one value across callbacks.
	 * Depending on the caller, i holds an Integer or a Boolean.
	 */
	static class ObjectData {
		public Object i;
		public ObjectData() {}
		public ObjectData(Object i) {
			this.i = i;
		}
		public int toInt() {
			// The cast unboxes an Integer. A Boolean in i throws ClassCastException, and null
			// throws NullPointerException.
			return (int)this.i;
		}
		public boolean toBoolean() {
			return (boolean)this.i;
		}
	
		@Override
		public boolean equals(Object i) {
			// Compares the argument with the boxed value, not with another box. A box holding
			// Integer 3 equals Integer 3, but two boxes that both hold 3 are unequal, because
			// Integer.equals rejects an ObjectData.
			return i == null? this.i == null: i.equals(this.i);
		}
	}
}

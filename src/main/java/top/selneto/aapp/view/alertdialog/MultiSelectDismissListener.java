/*
 * When the dialog is dismissed, gathers the indexes flagged true in newSelect, looks up the
 * owner's items at those indexes, and passes both, with the two ObjectData flags, to the owner's
 * callback.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.selneto.box.util.XObjects;

class MultiSelectDismissListener implements DialogInterface.OnDismissListener {
	@Override
	public void onDismiss(DialogInterface dialog) {
			
		List<Integer> indexList = new ArrayList<Integer>();
		// Indexes are added in ascending order, so values[i] always pairs with indexs[i]; if
		// nothing is selected, both arrays are empty.
		for (int i=0;i < newSelect.length;i++) {
			if (newSelect[i])indexList.add(new Integer(i));
		}
		int[] indexs = XObjects.tointArray(indexList);

		// items of the selected indexes
		String[] values = new String[indexs.length];
		for (int i=0;i < indexs.length;i++) {
			values[i] = XMultiSelectAlertDialog.getItems(owner)[indexs[i]];
		}
		// an unchanged selection is reported like a cancel
		if (Arrays.equals(defSelect, newSelect)) {
			isNegativeButton.i = new Boolean(true);
		}

		XMultiSelectAlertDialog.getCallback(owner).selectComplete(owner, values, indexs, isSelect.toBoolean(), isNegativeButton.toBoolean());

		// drop the reference to the dismissed dialog
		XMultiSelectAlertDialog.setAlertDialog(owner, null);
	}

	private final XMultiSelectAlertDialog owner;
	
	private final boolean[] newSelect;
	private final boolean[] defSelect;
	private final XSingleSelectAlertDialog.ObjectData isNegativeButton;
	private final XSingleSelectAlertDialog.ObjectData isSelect;
	/**
	 * Both arrays are kept by reference, so the listener sees any changes made to them before
	 * dismissal.
	 */
	MultiSelectDismissListener(XMultiSelectAlertDialog owner , boolean[]newSelect, boolean[]defSelect, XSingleSelectAlertDialog.ObjectData isNegativeButton, XSingleSelectAlertDialog.ObjectData isSelect) {
		this.owner = owner;
		this.newSelect = newSelect;
		this.defSelect = defSelect;
		this.isNegativeButton = isNegativeButton;
		this.isSelect = isSelect;
	}

	static XMultiSelectAlertDialog getOwner(MultiSelectDismissListener v) {
		return v.owner;
	}
}

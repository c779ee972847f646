/*
 * Records each checkbox toggle of a multi-choice dialog into a caller-owned boolean array, and
 * marks the shared holder to show that some item was toggled.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

class MultiSelectClickListener implements DialogInterface.OnMultiChoiceClickListener {
		/**new status**/
		private final boolean[] newSelect;
		/**is click**/
		private final XSingleSelectAlertDialog.ObjectData isSelect;
		@Override
		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
			// The array is indexed by item position, so it needs at least one slot per dialog
			// item.
			this.newSelect[which] = isChecked;
			this.isSelect.i = new Boolean(true);
		}

		MultiSelectClickListener(boolean[] newSelect, XSingleSelectAlertDialog.ObjectData isSelect) {
			this.newSelect = newSelect;
			this.isSelect = isSelect;
		}
	}

/*
 * Implements the single-select dialog callback with a method that ignores every argument,
 * including cancel.
 */
package top.selneto.aapp.view.alertdialog;

class EmptySingleSelectAlertDialogCallback implements XSingleSelectAlertDialogCallback
{

	@Override
	public void selectComplete(XSingleSelectAlertDialog dialog, String value, int index, boolean selected, boolean cancel) {

	}

}

/*
 * Callback contract that receives a single-select dialog along with a string value, an index, and
 * selected and cancel flags, plus a shared do-nothing default.
 */
package top.selneto.aapp.view.alertdialog;

public interface XSingleSelectAlertDialogCallback
{
	public void selectComplete(XSingleSelectAlertDialog xAlertDialog, String value, int index, boolean selected, boolean cancel);


	/**
	 * Its empty body ignores every argument, so it can stand in wherever a non-null callback is
	 * required.
	 */
	public static final XSingleSelectAlertDialogCallback defSingleSelectAlertDialogCallback = new XSingleSelectAlertDialogCallback() {
		@Override
		public void selectComplete(XSingleSelectAlertDialog xAlertDialog, String value, int index, boolean selected, boolean cancel) {

		}
	};




	public static final Object flag = null;
	public static final Object flagString = null;
}

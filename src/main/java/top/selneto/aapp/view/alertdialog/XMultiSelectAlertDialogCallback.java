/*
 * Defines the callback that receives the outcome of an XMultiSelectAlertDialog, plus a shared
 * default that ignores it.
 */
package top.selneto.aapp.view.alertdialog;

public interface XMultiSelectAlertDialogCallback {
	/**
	 * Interface fields are implicitly final, so flag and flagString stay null permanently.
	 */
	public static Object flag = null;
	public static Object flagString = null;
	// Default callback that ignores the selection result
	public static final XMultiSelectAlertDialogCallback
		defMultiSelectAlertDialogCallback = new XMultiSelectAlertDialogCallback() {
			@Override
			public void selectComplete(XMultiSelectAlertDialog xmd, String[] items, int[] indexs, boolean selected, boolean cancel) {
				
			}
		};
	/**
	 * Receives the dialog, its item labels, chosen indexes and selected and cancel flags.
	 */
	public void selectComplete(XMultiSelectAlertDialog xmd, String[] items, int[] indexs, boolean selected, boolean cancel);
}

/*
 * A multi-select callback that does nothing with any completion report it receives.
 */
package top.selneto.aapp.view.alertdialog;

class EmptyMultiSelectAlertDialogCallback implements XMultiSelectAlertDialogCallback {
    @Override
    public void selectComplete(XMultiSelectAlertDialog dialog, String [] values, int[] indexs,
    							boolean change, boolean cancel) {
    }
}

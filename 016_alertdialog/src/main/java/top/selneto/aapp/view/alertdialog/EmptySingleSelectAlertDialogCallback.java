package top.selneto.aapp.view.alertdialog;

class EmptySingleSelectAlertDialogCallback implements XMultiSelectAlertDialogCallback {
    @Override
    public void selectComplete(XMultiSelectAlertDialog dialog, String [] values, int[] indexs,
    							boolean change, boolean cancel) {
    }
}

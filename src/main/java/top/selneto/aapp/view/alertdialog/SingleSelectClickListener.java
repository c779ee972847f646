/*
 * Dialog click handler that reports the tapped item back through two holder objects supplied by
 * the caller, who reads them afterwards.
 */
package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

//记录选中的下标，并标记已经做出选择
class SingleSelectClickListener implements DialogInterface.OnClickListener {
    private final XSingleSelectAlertDialog.ObjectData newSelect;
    private final XSingleSelectAlertDialog.ObjectData isSelect;

    @Override
    // 重写onClick方法
    public void onClick(DialogInterface p1, int selectIndex) {
        // Overwritten on each click, so the holder keeps only the most recently tapped position.
        this.newSelect.i = new Integer(selectIndex);
        this.isSelect.i = new Boolean(true);
    }

    SingleSelectClickListener(XSingleSelectAlertDialog.ObjectData newSelect, XSingleSelectAlertDialog.ObjectData isSelect) {
        this.newSelect = newSelect;
        this.isSelect = isSelect;
    }
}

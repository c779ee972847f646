package top.selneto.aapp.view.alertdialog;

import android.content.DialogInterface;

class NegativeClickListener2 implements DialogInterface.OnClickListener {
	private final XSingleSelectAlertDialog outer;

	private final XSingleSelectAlertDialog.ObjectData isNegative;
	NegativeClickListener2(XSingleSelectAlertDialog outer, XSingleSelectAlertDialog.ObjectData r)	{
		this.outer = outer;
		this.isNegative = r;
	}
	@Override
	public void onClick(DialogInterface di, int which)	{
		this.isNegative.i = new Boolean(false);
		
		outer.dialog.dismiss();
	}
};

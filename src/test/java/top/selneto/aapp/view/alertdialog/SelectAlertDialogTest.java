/*
 * Drives both select dialogs through Robolectric. Each test shows a dialog on a set-up activity,
 * clicks an item and a button on the latest AlertDialog, and idles the main looper so the dismiss
 * handling runs. It then compares the five values the callback reported. The callbacks store their
 * arguments in reported in order: dialog, value(s), index(es), selected and negative.
 */
package top.selneto.aapp.view.alertdialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectAlertDialogTest {
	private static final String[] ITEMS = {"apple", "pear", "plum"};

	/**
	 * A set-up activity gives the dialogs a window to show in.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private Object[] reported;

	private XSingleSelectAlertDialog showSingle() {
		XSingleSelectAlertDialog dialog = new XSingleSelectAlertDialog(activity, "fruit", ITEMS, 0,
			(d, value, index, selected, negative) -> reported = new Object[]{d, value, index, selected, negative});
		dialog.show();
		return dialog;
	}

	private XMultiSelectAlertDialog showMulti() {
		XMultiSelectAlertDialog dialog = new XMultiSelectAlertDialog(activity, "fruits", ITEMS, new boolean[]{true, false, false},
			(d, values, indexs, selected, negative) -> reported = new Object[]{d, values, indexs, selected, negative});
		dialog.show();
		return dialog;
	}

	/** clicks the shown dialog's item (or none when -1), then its button, and lets the main looper run */
	private static void choose(int item, int button) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (item >= 0) {
			shadowOf(alert).clickOnItem(item);
		}
		alert.getButton(button).performClick();
		// The report is checked only after the main looper has run its pending work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void singleSelectReportsThePickedItem() {
		XSingleSelectAlertDialog dialog = showSingle();
		choose(2, AlertDialog.BUTTON_POSITIVE);
		// Picking item 2 and pressing OK reports plum as selected, and the owner's dialog
		// reference is cleared.
		assertArrayEquals(new Object[]{dialog, "plum", 2, true, false}, reported);
		assertNull(dialog.dialog);
	}

	@Test
	public void singleSelectCancelAndUnchangedChoiceReportNegative() {
		XSingleSelectAlertDialog dialog = showSingle();
		// Cancel discards the click on pear: the value is null and the index is -1.
		choose(1, AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(new Object[]{dialog, null, -1, false, true}, reported);

		dialog = showSingle();
		// OK with no click keeps the default apple at index 0, but reports it as not selected and
		// negative, the same flags as a cancel.
		choose(-1, AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new Object[]{dialog, "apple", 0, false, true}, reported);
	}

	@Test
	public void multiSelectReportsTheCheckedItems() {
		XMultiSelectAlertDialog dialog = showMulti();
		// Checking plum on top of the default apple reports both values and their indexes, in item
		// order.
		choose(2, AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new Object[]{dialog, new String[]{"apple", "plum"}, new int[]{0, 2}, true, false}, reported);
		assertNull(dialog.mDlg);
	}

	@Test
	public void multiSelectCancelAndUnchangedChoiceReportNegative() {
		XMultiSelectAlertDialog dialog = showMulti();
		// Cancel still reports the edited checks, apple and pear, but flags them as not selected
		// and negative.
		choose(1, AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(new Object[]{dialog, new String[]{"apple", "pear"}, new int[]{0, 1}, false, true}, reported);

		dialog = showMulti();
		// OK with nothing clicked reports only the default apple, again as not selected and
		// negative.
		choose(-1, AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new Object[]{dialog, new String[]{"apple"}, new int[]{0}, false, true}, reported);
	}
}

package top.selneto.aapp;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: MainActivity launched as the host launches it, and the toast it shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startWritesTheTableAndToastsItsRows() {
		// stands in for the phone's shared storage: SQLite opens the literal path /sdcard/GKD.db
		new File("/sdcard").mkdirs();
		// setup() runs create, start and resume, so the toast has been shown by the time it
		// returns.
		Robolectric.buildActivity(MainActivity.class).setup();

		// Only the latest toast is read; any earlier toast goes unchecked.
		String toast = ShadowToast.getTextOfLatestToast();
		System.out.println("toast: " + toast);
		// "rgb" written over the first row, the second row null
		assertEquals("[{a=[114, 103, 98]}, {a=null}]", toast);
	}
}

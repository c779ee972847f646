/*
 * Checks that the toast helpers show an object's text on a given or current application, read back
 * through Robolectric's ShadowToast.
 */
package top.selneto.aapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XAppToastUtilsTest {
	@Test
	public void toastShowsTheObjectsText() {
		XAppToastUtils.toast(RuntimeEnvironment.getApplication(), 42);
		assertEquals("42", ShadowToast.getTextOfLatestToast());
		// A null object is shown as the text "null" and does not throw.
		XAppToastUtils.toast(RuntimeEnvironment.getApplication(), null);
		assertEquals("null", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void currentToastShowsOnTheCurrentApplication() {
		// resolved once per class loader: the application of whichever test loaded the class first
		assertEquals("top.selneto.aapp", XAppApplicationUtils.currentApplication().getPackageName());
		// currentToast takes no Context and shows on the application checked just above.
		XAppToastUtils.currentToast("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Checks that XUIHandler runs callbacks sent from a worker thread through SendValueThread on the
 * main looper, passing the sent values. It also checks that a callback that throws does not stop
 * the ones queued after it.
 */
package top.selneto.aapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XUIHandlerTest {
	private final XUIHandler handler = new XUIHandler();
	private final List<Object> got = new ArrayList<>();

	/**
	 * join waits for the worker to finish sending, so only the main looper decides when the
	 * callback runs.
	 */
	private void send(XUIHandler.Run run, Object... values) throws InterruptedException {
		SendValueThread thread = new SendValueThread(handler, values, run);
		thread.start();
		thread.join();
	}

	@Test
	public void valuesFromAWorkerThreadRunOnTheMainThread() throws InterruptedException {
		send(args -> got.addAll(Arrays.asList(Looper.myLooper() == Looper.getMainLooper(), args)), "a", 1);
		// Nothing runs until the main looper is idled.
		assertTrue(got.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		// The first element records whether the callback ran on the main looper. The second is the
		// whole values array, passed as one Object[].
		assertEquals(true, got.get(0));
		assertEquals(Arrays.asList("a", 1), Arrays.asList((Object[]) got.get(1)));
	}

	@Test
	public void aThrowingRunDoesNotStopTheNext() throws InterruptedException {
		// The callback may throw a checked exception, and the next queued callback still runs.
		send(args -> {
			throw new Exception("boom");
		});
		send(args -> got.add(args[0]), "next");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("next"), got);
	}
}

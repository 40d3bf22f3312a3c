/*
 * Polls a condition, draining the main looper before each check and sleeping 20 ms between checks.
 * Fails with the given label after 20 seconds.
 */
package tv.dayday.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run until a condition holds: the app's HTTP and chat replies come from
 * background threads and are posted to it.
 */
public final class Waits {

	private Waits() {
	}

	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Draining first lets a condition already met by queued callbacks pass without any
			// sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}

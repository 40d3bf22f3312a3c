/*
 * Runs one Backend across the test run, with its folder resolved against the working directory.
 */
package stubserver;

import java.io.File;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in backend and chat broker once for the whole test run and stops them at its
 * end (registered as surefire's JUnit listener). Robolectric tests reach it over the network only.
 */
public class BackendListener extends RunListener {
	private Backend backend;

	@Override
	public void testRunStarted(Description description) throws Exception {
		backend = new Backend(new File("stubs/server"));
		backend.start();
	}

	@Override
	public void testRunFinished(Result result) throws Exception {
		if (backend != null) {
			backend.stop();
		}
	}
}

package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for the Vitamio video renderer's LibsChecker. The real renderer unpacks native decoder
 * libraries before the first play; this stand-in has none, so the check always passes.
 */
public class LibsChecker {

	public static boolean checkVitamioLibs(Activity context) {
		return true;
	}
}

/*
 * Gives subclasses one restore hook that runs after the fragment's activity has been created. It
 * is fed the same Bundle that onActivityCreated receives.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. The support library in use has no onViewStateRestored, so it is
 * called here once the activity is created, as later Fragment versions do.
 */
public class TTKTVFragment extends Fragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Called after super, so the fragment's views and its activity both exist when a subclass
		// restores state. The Bundle is null on a first start.
		onViewStateRestored(savedInstanceState);
	}

	/**
	 * Does nothing by default; subclasses override it and must handle a null Bundle.
	 */
	public void onViewStateRestored(Bundle savedInstanceState) {
	}
}

package tv.dayday.app.activity;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments.
 */
public class TTKTVDialogFragment extends DialogFragment {
}

package tv.dayday.app;

/**
 * Compile-time constant, so code that reads it keeps the old value until recompiled.
 */
public final class BuildConfig
{
	public static final boolean DEBUG = true;
}

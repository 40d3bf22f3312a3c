package tv.dayday.app;

/**
 * Compile-time constant, so code that reads it keeps the old value until recompiled.
 */
public final class AppConfig
{
	public static final boolean enabled = true;
}

package app.startup;

import com.google.auto.value.AutoValue;

/**
 * Provides information about the start up timings.
 */
@AutoValue
public abstract class StartupTimeBase {

	/**
	 * Each getter returns a raw long; no unit conversion happens here.
	 */
	public abstract long getElapsedRealtime();

	public abstract long getEpochMillis();

	public abstract long getUptimeMillis();
}

/*
 * Immutable value holding three startup clock readings: epoch, elapsed realtime and uptime. It
 * provides value-based equality, a matching hash and a readable text form.
 */
package app.startup;

import common.IntentUtils;

public final class StartupTime extends StartupTimeBase {
	public final long epochMillis;
	public final long elapsedRealtime;
	public final long uptimeMillis;

	public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
		this.epochMillis = epochMillis;
		this.elapsedRealtime = elapsedRealtime;
		this.uptimeMillis = uptimeMillis;
	}

	@Override // app.startup.StartupTimeBase
	public long getElapsedRealtime() {
		return this.elapsedRealtime;
	}

	@Override // app.startup.StartupTimeBase
	public long getEpochMillis() {
		return this.epochMillis;
	}

	@Override // app.startup.StartupTimeBase
	public long getUptimeMillis() {
		return this.uptimeMillis;
	}

	@Override // java.lang.Object
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Equality accepts any StartupTimeBase, not just StartupTime, so two implementations with
		// the same three readings compare equal.
		if (obj instanceof StartupTimeBase) {
			StartupTimeBase startupTime = (StartupTimeBase) obj;
			if (!(this.epochMillis == startupTime.getEpochMillis() && this.elapsedRealtime == startupTime.getElapsedRealtime() && this.uptimeMillis == startupTime.getUptimeMillis())) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override // java.lang.Object
	public int hashCode() {
		long epoch = this.epochMillis;
		long elapsed = this.elapsedRealtime;
		long uptime = this.uptimeMillis;
		// Each long is folded to an int by XORing its high and low halves. The results are
		// combined with XOR and multiplication by 1000003, starting from 1000003 XOR the epoch
		// fold. Equal readings therefore always give equal hashes.
		return (((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) ((uptime >>> 32) ^ uptime)));
	}

	@Override // java.lang.Object
	public String toString() {
		// The three readings are appended in declaration order after the class-name prefix.
		StringBuilder builder = IntentUtils.newBuilder("StartupTime{epochMillis=");
		builder.append(this.epochMillis);
		builder.append(", elapsedRealtime=");
		builder.append(this.elapsedRealtime);
		builder.append(", uptimeMillis=");
		builder.append(this.uptimeMillis);
		builder.append("}");
		return builder.toString();
	}
}

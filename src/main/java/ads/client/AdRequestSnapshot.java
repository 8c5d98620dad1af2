/*
 * Freezes an AdRequestBuilder into final fields in one constructor call. The keyword and two URL
 * sets are wrapped as unmodifiable views over the builder's own sets, so later additions to the
 * builder still show through, but the snapshot cannot change them. The date, the device list and
 * both bundles are the same objects the builder holds.
 */
package ads.client;

import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class AdRequestSnapshot {
    public final Date birthday;
    public final List testDevices;
    public final int gender;
    public final Set keywords;
    public final Bundle networkExtras;
    public final int tagForChildUnder;
    public final Set contentUrls;
    public final Bundle customEventExtras;
    public final Set neighboringContentUrls;
    public final boolean designedForFamilies;
    public final int timeoutMs;

    /**
     * A null builder throws NullPointerException on the first field read.
     */
    public AdRequestSnapshot(AdRequestBuilder builder) {
        this.birthday = builder.birthday;
        this.testDevices = builder.testDevices;
        this.gender = builder.gender;
        this.keywords = Collections.unmodifiableSet(builder.keywords);
        this.networkExtras = builder.networkExtras;
        Collections.unmodifiableMap(builder.customTargeting);
        this.tagForChildUnder = builder.tagForChildUnder;
        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);
        this.customEventExtras = builder.customEventExtras;
        this.neighboringContentUrls = Collections.unmodifiableSet(builder.neighboringContentUrls);
        this.designedForFamilies = builder.designedForFamilies;
        this.timeoutMs = builder.timeoutMs;
    }
}

/*
 * Mutable holder of ad request options that AdRequestSnapshot copies from. Its sets, map, list and
 * bundles start empty and are final, so callers fill them in place. gender and tagForChildUnder
 * start at -1, and timeoutMs starts at 60000.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AdRequestBuilder {
    public Date birthday;
    public boolean designedForFamilies;
    public final HashSet keywords = new HashSet();
    public final Bundle networkExtras = new Bundle();
    public final HashMap customTargeting = new HashMap();
    public final HashSet contentUrls = new HashSet();
    public final Bundle customEventExtras = new Bundle();
    public final HashSet neighboringContentUrls = new HashSet();
    public final List testDevices = new ArrayList();
    public int gender = -1;
    public int tagForChildUnder = -1;
    public int timeoutMs = 60000;
}

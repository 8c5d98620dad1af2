package views;

/**
 * The ad unit id an ad-order entry names (AdRevenueHelper.loadAdOrderKeys): entries carry the
 * unit without AdMob's "ca-app-pub-" prefix ("5678967735385238/7478112647"), as the providers'
 * fallbacks are written ("ca-app-" + "pub-…/…").
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static String resolveValue(String unit) {
        return "ca-app-pub-" + unit;
    }
}

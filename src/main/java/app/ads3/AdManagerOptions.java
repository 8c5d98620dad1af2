package app.ads3;

/**
 * Construction options of AdManager. The app's only AdManager (AdManager.Holder.INSTANCE) is
 * built without any, and AdManager reads none.
 */
public class AdManagerOptions {
}

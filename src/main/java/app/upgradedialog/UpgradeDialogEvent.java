package app.upgradedialog;

/**
 * The upgrade dialog as its listeners see it. The version type is "A" for a general (flexible)
 * update and "B" for a major one.
 */
public interface UpgradeDialogEvent {
    String getVersionType();

    void show();
}

package ui.sheet;

/**
 * Told how a full-screen ad request ended (AdManager.showFullAd / tryShowFullAd): 32 shown,
 * 64 closed, 129 refused or nothing to show. AdManager calls onResult; it passes the code on to
 * the names the implementers use, which do nothing unless overridden.
 */
public interface AdCloseCallback {
    default void onResult(int resultCode) {
        onResultCode(resultCode);
        onActionSelected(resultCode);
        onOperateResult(resultCode);
        onAdClosed(resultCode);
        onClose(resultCode);
        onClosed(resultCode);
    }

    default void onResultCode(int resultCode) {
    }

    default void onActionSelected(int resultCode) {
    }

    default void onOperateResult(int resultCode) {
    }

    default void onAdClosed(int resultCode) {
    }

    default void onClose(int resultCode) {
    }

    default void onClosed(int resultCode) {
    }
}

package app.upgradedialog;

/**
 * Callbacks of the upgrade dialog: shown, hidden, the update button, cancelled, and closed
 * (after the close icon or a cancel). The close icon reports onClick, which counts as a cancel,
 * and a dismissal reports onDismiss, which counts as hiding.
 */
public interface DialogListener {
    void onShow(UpgradeDialogEvent event);

    void onHide(UpgradeDialogEvent event);

    void onUpdate(UpgradeDialogEvent event);

    void onCancel(UpgradeDialogEvent event);

    void onClose(UpgradeDialogEvent event);

    default void onClick(UpgradeDialogEvent event) {
        onCancel(event);
    }

    default void onDismiss(UpgradeDialogEvent event) {
        onHide(event);
    }
}

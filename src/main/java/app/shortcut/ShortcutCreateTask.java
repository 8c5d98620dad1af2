/*
 * Runnable that rebuilds the uninstall shortcut by passing the context, locale and ShortcutManager
 * of the originating check task to ShortcutHelper.createShortcut.
 */
package app.shortcut;

public class ShortcutCreateTask implements Runnable {
    public final ShortcutCheckTask checkTask;

    public ShortcutCreateTask(ShortcutCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void run() {
        ShortcutHelper.createShortcut(checkTask.context, checkTask.systemLocale, checkTask.shortcutManager);
    }
}

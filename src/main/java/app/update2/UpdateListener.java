/*
 * Callbacks through which the upgrade checkers toggle the upgrade item and request the dialog.
 */
package app.update2;

public interface UpdateListener {

    /**
     * 显示更新选项
     */
    void needShowUpdateItem(boolean show);

    /**
     * 显示更新弹窗
     */
    void needShowUpdate();
}

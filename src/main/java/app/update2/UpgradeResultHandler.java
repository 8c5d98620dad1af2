/*
 * Kotlin Function1 callback that HomeUpgradeChecker.startUpgradeDialog gives to
 * UpgradeCheckCoroutine, or calls itself with false when no update is available. A false result
 * shows the home upgrade item; a true result updates the stored prompt counters.
 */
package app.update2;

import kotlin.jvm.functions.Function1;

import app.helper.AppHelper;

import ui.ViewBindings;

/**
 * 升级结果处理类，用于处理升级结果。
 */
public final class UpgradeResultHandler implements Function1<Object, Object> {

    // 引用的HomeUpgradeChecker实例
    public final HomeUpgradeChecker checker;

    /**
     * 构造函数，初始化HomeUpgradeChecker实例。
     *
     * @param obj HomeUpgradeChecker实例
     */
    public UpgradeResultHandler(HomeUpgradeChecker obj) {
        super();
        this.checker = obj;
    }

    /**
     * 处理升级结果：未成功时显示升级项，成功时更新检查计数。
     *
     * @param obj 升级结果对象
     * @return null
     */
    @Override
    public final Object invoke(Object obj) {
        // 获取HomeUpgradeChecker实例
        HomeUpgradeChecker homeUpgradeChecker = this.checker;
        // 将结果对象转换为Boolean类型
        Boolean bool = (Boolean) obj;
        // The argument must be a Boolean: another type throws ClassCastException and null throws
        // NullPointerException when unboxed.
        if (!bool) {
            homeUpgradeChecker.setItemVisible(true);
        } else {
            // The selected key receives AppHelper.getDefaultInt() plus one, and
            // count_check_upgrade goes back to 0, the same value onUpdateStarted writes.
            AppHelper.putInt(ViewBindings.getSelectedKey(), AppHelper.getDefaultInt() + 1);
            AppHelper.putInt("count_next_show_upgrade", AppHelper.getDefaultInt());
            AppHelper.putInt("count_check_upgrade", 0);
        }
        // 返回null
        return null;
    }
}

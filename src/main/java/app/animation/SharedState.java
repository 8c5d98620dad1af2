/*
 * Holds shared objects and two small static helpers: two eager instances, one lazily created
 * instance, a marker object and an array of three attribute ids.
 */
package app.animation;

import veldaren.calculatorvault.photovault.hider.R;


import java.util.Objects;

import trace.CoverCache;

public class SharedState {
    public static final SharedState sharedInstance;

    public static final int[] animationAttrs;

    public static final SharedState defaultInstance;

    public static SharedState instance;

    public static final Object conditionFalseMarker;

    static {
        // sharedInstance, defaultInstance and the object returned by getInstance are three
        // separate instances.
        sharedInstance = new SharedState();
        defaultInstance = new SharedState();
        conditionFalseMarker = new CoverCache("CONDITION_FALSE", 8);
        int[] iArr = new int[3];
        iArr[0] = R.attr.animationDuration;
        iArr[1] = R.attr.bidirectionalAnimate;
        iArr[2] = R.attr.progressColor;
        animationAttrs = iArr;
    }

    // 单例模式实现
    public static synchronized SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }

    // 静态工具方法：构建占位符字符串
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks separated by commas, so 3 gives "?,?,?". A zero or negative
        // count appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    // 静态工具方法：返回非空参数
    public static Object firstNonNull(Object obj, Object secondaryObj) {
        // Returns obj when it is non-null, otherwise secondaryObj. Throws NullPointerException
        // when both are null.
        return obj != null ? obj : Objects.requireNonNull(secondaryObj, "Both parameters are null");
    }
}

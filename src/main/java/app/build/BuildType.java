/*
 * Three build variant constants; their ordinals follow declaration order, with DEBUG as 0.
 */
package app.build;

/**
 * 构建变体类型
 */
public enum BuildType {
    DEBUG,
    RELEASE,
    FIREBASE_DISTRIBUTION
}

package animator;

/**
 * Told by HomeItemAnimator when a run of item animations starts and when all of it has ended.
 */
public interface ItemAnimatorListener {
    void onAnimationsStarted();

    /**
     * includeAdd: items were added in the run; includeItem: the run was a layout switch the
     * animator had been told of (includeItemFlash).
     */
    void onAnimationsFinished(boolean includeAdd, boolean includeItem);
}

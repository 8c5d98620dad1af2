package layout;

/**
 * Told by DetailItemAnimator around the animations of a layout switch.
 */
public interface LayoutChangeListener {
    /** A run of animations starts. */
    void onReset();

    /**
     * Every animation of the run has ended. changed: items were added (the new layout's
     * items came in); animated: the run was animated (animateEnabled).
     */
    void onLayoutChanged(boolean changed, boolean animated);
}

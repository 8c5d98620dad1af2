package animation;

/** What AnimatorCallbackAdapter forwards: the start and the end of an animation. */
public interface AnimationStateCallback {
    void onStart();

    void onEnd();
}

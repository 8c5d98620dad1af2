/*
 * Receives a finished Task; each dispatcher implements it to forward the task to its stored
 * handler.
 */
package taskdispatch;

public interface OnCompleteListener2<TResult> {
    void onComplete(Task task);
}

/*
 * Passes the string result of a Play services task to a Kotlin callback and turns a null result
 * into an empty string; a task that did not succeed never reaches the callback.
 */
package app.referrer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class TaskCompleteListener implements OnCompleteListener {
    
    public final Function1 callback;
    
    public TaskCompleteListener(Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(Task task) {
        Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            // The cast requires the task to produce a String; any other result type throws
            // ClassCastException here.
            String string = (String) task.getResult();
            if (string == null) {
                string = "";
            }
            callback.invoke(string);
        }
    }
}

package app.referrer;

import taskdispatch.d_2;
import taskdispatch.i_2;

import functions.l_2;

public final class TaskCompleteListener implements d_2 {
    
    public final l_2 callback;
    
    public TaskCompleteListener(l_2 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(i_2 task) {
        l_2 callback = this.callback;
        v5.a_2.j(callback, "$callback");
        v5.a_2.j(task, "it");
        // The callback runs only when task.q() holds, and a null result is passed on as an empty
        // string.
        if (task.q()) {
            String string = (String) task.n();
            if (string == null) {
                string = "";
            }
            callback.invoke(string);
        }
    }
}

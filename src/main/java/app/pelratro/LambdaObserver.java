/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each changed value
 * straight to the callback and ignoring the function's return value.
 */
package app.pelratro;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LambdaObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both branches invoke the callback the same way, so kind has no effect on behaviour.
        switch (this.kind) {
            case 0: {
                Function1 function = this.callback;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.callback;
                function.invoke(obj);
                return;
            }
        }
    }
}

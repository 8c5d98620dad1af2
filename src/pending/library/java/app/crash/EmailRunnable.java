// Library parts R8 merged into app.crash.EmailRunnable: reached only by library internals (Room query-interceptor logging and Firebase Remote Config listener dispatch).
// Moved here unchanged from src/pending/java/app/crash/EmailRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import com.lorvizo.calculator.email.vm.EmailHttpConnection;
import w4.DialogActionListener;
import ea.Receiver;
import le.Codes;
import le.Value;
import java.util.List;

public final class EmailRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final String text;
    public final Object argument;

    public EmailRunnable(Object obj, String str, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.text = str;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 runs text as SQL with argument as the bind-argument list.
        switch (this.action) {
            case 0:
                ((DatabaseHolder) this.target).database.execSQL(this.text, (List) this.argument);
                return;
            case 1:
                Receiver receiver = (Receiver) this.target;
                Value value = (Value) this.argument;
                int code = Codes.code;
                // text is passed first, then the value.
                receiver.accept(this.text, value);
                return;
        }
    }
}

/*
 * Several roles share the source and state fields, chosen by constructor: a SQL query whose bindTo
 * binds an Object[] held in state, a read-only copy made on first use from a map in source, and a
 * broadcast receiver registration that keeps a Context in source and a ReceiverHolder in state.
 * Each method casts the fields to the type its role expects, so it only works on an instance built
 * by the matching constructor.
 */
package sqlite;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import r3.BillingListener;
import r3.ReceiverConfig;
import r3.ReceiverHolder;
import r3.ReceiverSource;

public class BindableQuery implements SupportSQLiteQuery {
    public Object source;
    public Object state;

    public BindableQuery(Context context, BillingListener listener, ReceiverConfig config, ReceiverSource source) {
        this.source = context;
        // The holder is given this instance so registerReceiver can reach the Context and the
        // holder again through holder.owner.
        this.state = new ReceiverHolder(this, listener, config, source);
    }

    public BillingListener getReceiver() {
        // Valid only on instances built with the Context constructor, where state holds a
        // ReceiverHolder.
        return ((ReceiverHolder) state).listener;
    }

    @Override
    public void bindTo(StatementBinder statement) {
        Object[] args = (Object[]) state;
        // Arguments bind to 1-based positions; e.g. {null, 7, "a", true} gives bindNull(1),
        // bindLong(2, 7), bindString(3, "a"), bindLong(4, 1). A null array binds nothing.
        if (args != null) for (int i = 0, ic = args.length; i < ic; ++i) {
            Object arg = args[i];
            int position = i + 1;
            if (arg == null) statement.bindNull(position);
            else if (arg instanceof byte[]) statement.bindBlob(position, (byte[]) arg);
            else if (arg instanceof Float) statement.bindDouble(position, (float) arg);
            else if (arg instanceof Double) statement.bindDouble(position, (double) arg);
            else if (arg instanceof Long) statement.bindLong(position, (long) arg);
            else if (arg instanceof Integer) statement.bindLong(position, (int) arg);
            else if (arg instanceof Short) statement.bindLong(position, (short) arg);
            else if (arg instanceof Byte) statement.bindLong(position, (byte) arg);
            else if (arg instanceof String) statement.bindString(position, (String) arg);
            else if (arg instanceof Boolean)
                statement.bindLong(position, (boolean) arg ? 1 : 0);
            else
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position
                        + " Supported types: null, byte[], float, double, long, int, short, byte,"
                        + " string");
        }
    }

    @Override
    public String getSql() {
        return (String) source;
    }

    /**
     * Registers the purchase update receiver once. The argument tells whether the receiver
     * is exported to other apps.
     */
    public void registerReceiver(boolean isReceiverExported) {
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

        ((Context) this.source).getApplicationContext().getPackageName();
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        ReceiverHolder holder = (ReceiverHolder) state;
        Context context = (Context) this.source;
        // Locking on the holder and checking its flag means concurrent or repeated calls to this
        // method register at most once per holder.
        synchronized (holder) {
            if (!holder.registered) {
                // From Android 13 (TIRAMISU) the overload with an explicit exported flag is used;
                // older versions use the two-argument form, which takes no such flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver((ReceiverHolder) holder.owner.state, filter, null, null,
                            isReceiverExported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
                } else {
                    ((Context) holder.owner.source).getApplicationContext().getPackageName();
                    context.registerReceiver((ReceiverHolder) holder.owner.state, filter);
                }
                // Set only after registerReceiver returns, so a throwing registration leaves the
                // flag false and a later call can try again.
                holder.registered = true;
            }
        }
    }

    public synchronized Map getBindArgs() {
        // The first call copies the source map into an unmodifiable map cached in state; later
        // changes to source are not reflected, e.g. a key added after the first call does not
        // appear in the returned map.
        if (state == null) state = Collections.unmodifiableMap(new HashMap((Map) source));
        return (Map) state;
    }

    public void clear() {
        source = null;
        state = null;
    }

    public BindableQuery(int kind) {
        // Only kind 3 starts with an empty map.
        if (kind != 3) {
            return;
        }
        // state stays null, so the first getBindArgs call copies this map.
        source = new HashMap<>();
    }

    public BindableQuery(String sql) {
        this.source = sql;
        // With state null, bindTo binds no arguments.
        this.state = null;
    }
}

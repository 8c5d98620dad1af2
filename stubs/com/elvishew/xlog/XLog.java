/*
 * XLog stand-in (com.elvishew:xlog, not served here): the static logging entry point. init keeps the
 * configuration and the printers (a repeated init only warns, then replaces them); d hands the
 * message, at DEBUG level and with the configured tag, to every printer. Only what
 * util.log.LogHelper calls.
 */
package com.elvishew.xlog;

import android.util.Log;

import com.elvishew.xlog.printer.Printer;

public class XLog {

    private static final String TAG = "XLog";

    private static LogConfiguration sLogConfiguration;
    private static Printer[] sPrinters;
    private static boolean sIsInitialized;

    private XLog() {
    }

    public static synchronized void init(LogConfiguration logConfiguration, Printer... printers) {
        if (sIsInitialized) {
            Log.w(TAG, "XLog is already initialized, do not initialize again");
        }
        sIsInitialized = true;
        if (logConfiguration == null) {
            throw new IllegalArgumentException("Please specify a LogConfiguration");
        }
        sLogConfiguration = logConfiguration;
        sPrinters = printers == null ? new Printer[0] : printers.clone();
    }

    public static void d(String msg) {
        println(LogLevel.DEBUG, msg);
    }

    private static synchronized void println(int logLevel, String msg) {
        if (!sIsInitialized) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        }
        for (Printer printer : sPrinters) {
            printer.println(logLevel, sLogConfiguration.tag, String.valueOf(msg));
        }
    }
}

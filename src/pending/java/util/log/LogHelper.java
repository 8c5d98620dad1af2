package util.log;

import android.content.Context;
import android.text.TextUtils;

import app.global.MainApplication;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point that writes timestamped lines to a file under the app's files directory.
 */
public class LogHelper {

    public static boolean initialized;

    public static String getLogDirectory(Context context) {
        String directory =
                new StringBuilder()
                        .append(context.getFilesDir().getAbsolutePath())
                .append(File.separator)
                .append("log").toString();

        File file = new File(directory);

        // mkdirs results are not checked. The second call retries once when the first produced no
        // directory.
        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static void initLogger(Context context) {
        // Only the first call builds the configuration. The flag is set again on every call.
        if (!initialized) {
            // 读取默认配置以触发其类初始化，未设置的项使用默认实现
            u5.a_2.a_3 configBuilder = new u5.a_2.a_3();
            configBuilder.a = "hiderLog";
            if (configBuilder.b == null) {
                Map defaults = w5.a_2.a;
                configBuilder.b = new e0.c_2();
            }
            if (configBuilder.c == null) {
                Map defaults = w5.a_2.a;
                configBuilder.c = new ad.b_2();
            }
            if (configBuilder.d == null) {
                Map defaults = w5.a_2.a;
                configBuilder.d = new e0.c_2();
            }
            if (configBuilder.e == null) {
                Map defaults = w5.a_2.a;
                configBuilder.e = new v5.a_2();
            }
            if (configBuilder.f == null) {
                Map defaults = w5.a_2.a;
                configBuilder.f = new fp.a_2();
            }
            if (configBuilder.g == null) {
                Map defaults = w5.a_2.a;
                configBuilder.g = new ap.c0_2();
            }
            if (configBuilder.h == null) {
                configBuilder.h = new HashMap<>(w5.a_2.a);
            }
            u5.a_2 config = new u5.a_2(configBuilder);

            y5.a_2.b_2 printerBuilder = new y5.a_2.b_2(getLogDirectory(context));
            // Every level and timestamp maps to "crash.log", so all messages share one file.
            printerBuilder.b = new b6.b_2() {
                @Override
                public boolean b() {
                    return false;
                }

                @Override
                public String c(int logLevel, long timeMillis) {
                    return "crash.log";
                }
            };
            // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
            printerBuilder.d = new a6.b_2(3 * 24 * 60 * 60 * 1000L); //3天前的日志自动清理
            printerBuilder.e = new v5.c_2("{m}");
            // b was assigned just above, so this branch does not run.
            if (printerBuilder.b == null) {
                Map defaults = w5.a_2.a;
                printerBuilder.b = new b6.a_2("log");
            }
            if (printerBuilder.c == null) {
                Map defaults = w5.a_2.a;
                // 1048576 is 1024 * 1024.
                printerBuilder.c = new d6.b_2(1048576L);
            }
            // d was assigned above, so this default is not used.
            if (printerBuilder.d == null) {
                Map defaults = w5.a_2.a;
                printerBuilder.d = new v5.a_2();
            }
            x5.a_2[] printers = {new y5.a_2(printerBuilder)};
            // A repeated setup only emits a warning, then the global logger is replaced anyway.
            if (u5.c_2.b) {
                w5.b_2.a.a("XLog is already initialized, do not initialize again");
            }
            u5.c_2.b = true;
            b6.a_2 printerSet = new b6.a_2(printers);
            u5.c_2.a = new u5.b_2(config, printerSet);
        }
        initialized = true;
    }

    /**
     * Both methods lock LogHelper.class, so lazy init and writes from different threads are
     * serialized.
     */
    public static synchronized void logMessage(String msg) {
        writeLog(msg);
    }

    public static synchronized void writeLog(String log) {
        try {
            // Null or empty messages are dropped before any initialization happens.
            if (TextUtils.isEmpty(log)) {
                return;
            }
            // Relies on MainApplication.appContext being set before the first write.
            initLogger(MainApplication.appContext);

            // A new formatter per call, since SimpleDateFormat instances are not thread-safe. The
            // line reads "yyyy-MM-dd HH:mm:ss.SSS: message".
            log = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()))
                    + ": "
                    + log;
            u5.c_2.a(log);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

}

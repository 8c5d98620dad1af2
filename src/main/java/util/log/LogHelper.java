/*
 * Appends timestamped messages to one file through XLog, under a log folder in the app's files
 * directory. Setup runs lazily on the first writeLog call, with the application context. XLog gets
 * a fixed tag, a single file printer that writes only the message text, and a rule that clears
 * files older than three days. writeLog adds the timestamp itself and catches every Exception and
 * Error, so a logging failure never reaches the caller.
 */
package util.log;

import android.content.Context;
import android.text.TextUtils;

import app.global.MainApplication;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogHelper {

    public static boolean initialized;

    /**
     * Builds "<filesDir>/log" and creates the folder if it is missing. The path is returned even
     * when the folder could not be created.
     */
    public static String getLogDirectory(Context context) {
        String directory =
                new StringBuilder()
                        .append(context.getFilesDir().getAbsolutePath())
                .append(File.separator)
                .append("log").toString();

        File file = new File(directory);

        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static void initLogger(Context context) {
        // The initialized flag makes later calls skip setup, so XLog is configured only once per
        // process.
        if (!initialized) {
            // 读取默认配置以触发其类初始化，未设置的项使用默认实现
            LogConfiguration.Builder configBuilder = new LogConfiguration.Builder();
            configBuilder.tag("hiderLog");
            LogConfiguration config = configBuilder.build();

            FilePrinter.Builder printerBuilder = new FilePrinter.Builder(getLogDirectory(context));
            // The file name is fixed and marked unchangeable, so every level and every time writes
            // to the same "crash.log".
            printerBuilder.fileNameGenerator(new FileNameGenerator() {
                @Override
                public boolean isFileNameChangeable() {
                    return false;
                }

                @Override
                public String generateFileName(int logLevel, long timeMillis) {
                    return "crash.log";
                }
            });
            // The age limit is 3*24*60*60*1000 = 259,200,000 ms.
            printerBuilder.cleanStrategy(new FileLastModifiedCleanStrategy(3 * 24 * 60 * 60 * 1000L)); //3天前的日志自动清理
            // The pattern writes only the message text, so the timestamp comes from writeLog.
            printerBuilder.flattener(new PatternFlattener("{m}"));
            Printer[] printers = {printerBuilder.build()};
            XLog.init(config, printers);
        }
        initialized = true;
    }

    public static synchronized void logMessage(String msg) {
        writeLog(msg);
    }

    /**
     * Static and synchronized, so concurrent callers write one at a time. A null or empty message
     * returns before setup, so nothing is created for it.
     */
    public static synchronized void writeLog(String log) {
        try {
            if (TextUtils.isEmpty(log)) {
                return;
            }
            initLogger(MainApplication.appContext);

            log = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()))
                    + ": "
                    + log;
            XLog.d(log);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

}

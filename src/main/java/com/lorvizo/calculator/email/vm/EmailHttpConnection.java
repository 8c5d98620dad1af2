/*
 * Provides HTTP helpers and a lifecycle-bound executor for email requests. readStream turns a
 * response stream into text, writeParams form-encodes a parameter map onto a request stream, and
 * Callback receives results. As a lifecycle observer, onCreate creates the executor once and
 * onDestroy shuts it down and drops the callback. handler is bound to the main looper.
 */
package com.lorvizo.calculator.email.vm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EmailHttpConnection implements DefaultLifecycleObserver {

    public Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService executor;
    public Callback callback;
    /**
     * Reads every line and ends each with "\n", so a final line without a newline gains one.
     * Closing the reader also closes inputStream. On an IOException, the text read so far is
     * returned.
     */
    public static String readStream(InputStream inputStream){
        StringBuffer buff = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                buff.append(line);
                buff.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buff.toString();
    }
    /**
     * Joins pairs as key=value with & between them, both URL-encoded as UTF-8. For example, {a: "x
     * y"} gives a=x+y, and pair order follows HashMap iteration. Closing the writer also closes
     * outputStream; with an empty map nothing is written and the stream is left open.
     */
    public final void writeParams(OutputStream outputStream, HashMap<String, String> params){
        BufferedWriter bufferedWriter = null;
        try {
            StringBuilder content=new StringBuilder();
            for(Map.Entry<String, String> entry:params.entrySet()){
                if (!TextUtils.isEmpty(content)){
                    content.append("&");
                }
                content.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                content.append("=");
                content.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(content.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bufferedWriter != null){
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if(this.executor == null){
            // Uses zero core threads and at most one worker, so tasks run one at a time in
            // submission order and an idle worker exits after 61 seconds. Because the queue is
            // unbounded, the discard policy only drops tasks submitted after shutdown.
            this.executor = new ThreadPoolExecutor(0,1,61, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if(this.executor != null && !this.executor.isShutdown()){
            // shutdownNow interrupts the running task and removes queued ones. The callback is
            // cleared only here, when a live executor existed.
            this.executor.shutdownNow();
            this.callback = null;
        }
    }

    public interface Callback{

        /** The request's outcome, posted to the main thread: success flag, its text and the response payload. */
        void onResult(boolean success, String text, String payload);
    }
}

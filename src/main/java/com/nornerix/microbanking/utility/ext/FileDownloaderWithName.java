/*
 * Fetches a url with OkHttp on a new thread, writes the whole body to a file and reports either
 * the path or the error on the main thread. downloadAndOpenPDF builds the target in the external
 * files folder and uses the listener set earlier. download takes its listener directly.
 */
package com.nornerix.microbanking.utility.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into the app's external files folder under a given name, off the main thread. */
public class FileDownloaderWithName {

    public interface OnDownloadPdfListener {
        void onDownloadSuccess(String filePath);

        void onDownloadFail(String errorMessage);
    }

    /**
     * Must be set before downloadAndOpenPDF, which passes it on unchanged.
     */
    private OnDownloadPdfListener onDownloadPdfListener;

    public void setOnDownloadPdfListener(OnDownloadPdfListener onDownloadPdfListener) {
        this.onDownloadPdfListener = onDownloadPdfListener;
    }

    public void downloadAndOpenPDF(Context context, String url, String fileName) {
        download(url, new File(context.getExternalFilesDir(null), fileName), onDownloadPdfListener);
    }

    /** Saves the url's content into the file; the listener hears the result on the main thread. */
    public static void download(String url, File file, OnDownloadPdfListener listener) {
        // Created on the caller's thread but bound to the main looper, so the callbacks run on the
        // main thread whichever thread called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply, for example 404, ends as onDownloadFail with the code
                    // followed by the reply's reason text.
                    throw new IOException(response.code() + " " + response.message());
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // bytes() loads the whole body into memory before writing, and an existing
                    // file with the same name is overwritten.
                    out.write(response.body().bytes());
                }
                mainHandler.post(() -> listener.onDownloadSuccess(file.getPath()));
            } catch (IOException | IllegalArgumentException e) {
                mainHandler.post(() -> listener.onDownloadFail(e.getMessage()));
            }
        }).start();
    }
}

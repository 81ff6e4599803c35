/*
 * Wraps FileDownloaderWithName.download for one url. It names the file after the url's last path
 * segment and places it in the external files folder for dirType. The two listener calls become
 * one DownloadStatus. Construct it with all four values, then call execute; the status arrives
 * later on the main thread.
 */
package com.nornerix.microbanking.utility.manager.fileDownloadManger;

import android.content.Context;
import android.net.Uri;

import com.nornerix.microbanking.utility.ext.FileDownloaderWithName;

import java.io.File;

/** Downloads a url into the app's external files folder of the given type; the callback hears the status. */
public class FileDownloadManager {

    public interface DownloadCallback {
        void onStatus(DownloadStatus status);
    }

    /** Success with the saved file's path, or failure with the reason. */
    public static class DownloadStatus {
        /**
         * True on success, when message holds the saved file's path; false on failure, when
         * message holds the error text.
         */
        private final boolean status;
        private final String message;

        DownloadStatus(boolean status, String message) {
            this.status = status;
            this.message = message;
        }

        public boolean getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Context context;
    private final String url;
    private final String dirType;
    private final DownloadCallback callback;

    public FileDownloadManager(Context context, String url, String dirType, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.dirType = dirType;
        this.callback = callback;
    }

    public void execute() {
        // For example, a url ending in /docs/statement.pdf?id=7 saves as statement.pdf: the query
        // is not part of the segment, and getName drops any directory part. A url with no path
        // segment gives null here, and new File then throws NullPointerException.
        File file = new File(context.getExternalFilesDir(dirType), new File(Uri.parse(url).getLastPathSegment()).getName());
        FileDownloaderWithName.download(url, file, new FileDownloaderWithName.OnDownloadPdfListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                callback.onStatus(new DownloadStatus(true, filePath));
            }

            @Override
            public void onDownloadFail(String errorMessage) {
                callback.onStatus(new DownloadStatus(false, errorMessage));
            }
        });
    }
}

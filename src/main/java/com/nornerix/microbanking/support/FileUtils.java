/*
 * Builds storage paths under the app's name, and downloads a PDF from a URL and then opens it in
 * PdfViewerActivity. downloadPdf chooses a route by SDK level. From Q upward, FileDownloadManager
 * reports through a callback. Below Q, the system DownloadManager gets a request, and a receiver
 * waits for that download's completion broadcast. Both routes pass the local path to the viewer
 * under PdfViewerActivity.filePath. openFile opens an existing path the same way.
 */
package com.nornerix.microbanking.support;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.utility.manager.fileDownloadManger.FileDownloadManager;

import java.io.File;

public class FileUtils {

    /**
     * Last path segment of both storage paths, and the directory type handed to
     * FileDownloadManager on Q and above.
     */
    private static final String storeFilesIn = "files";

    /**
     * Result looks like <public Documents dir>/<app_name>/files, with the app name read from
     * resources through the application context.
     */
    public static String getPublicExternalStorage() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + File.separator
                + MoboScanApplication.get().getApplicationContext().getResources().getString(R.string.app_name)
                + File.separator
                + storeFilesIn;
    }

    /**
     * Same layout as the public path, but rooted at the top of shared external storage instead of
     * Documents.
     */
    public static String getExternalStorage() {
        return Environment.getExternalStorageDirectory()
                + File.separator
                + MoboScanApplication.get().getApplicationContext().getResources().getString(R.string.app_name)
                + File.separator
                + storeFilesIn;
    }

    /**
     * Only exceptions thrown while a download is being set up land here, such as a URL that
     * DownloadManager.Request rejects; later failures are reported by each route's own callback or
     * receiver.
     */
    public static void downloadPdf(Context context,String url){
        try{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadForQuinceAbove(context,url);
        } else {
            downloadFileForMQuinceBellow(context,url);
        }
    }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(context,"unable to download file",Toast.LENGTH_SHORT).show();
        }
    }


    private static void downloadForQuinceAbove(Context context, String url){
        String dirType = storeFilesIn;
        // A true status means getMessage() holds the saved file's path, which goes to the viewer;
        // a false status means the message is error text, shown as a long toast.
        FileDownloadManager fileDownloadManager=new FileDownloadManager(context, url, dirType, status -> {
            if (status.getStatus()){
                Toast.makeText(context,"File downloaded successfully.",Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, PdfViewerActivity.class).putExtra(PdfViewerActivity.filePath, status.getMessage()));
            }else{
                Toast.makeText(context,""+status.getMessage(),Toast.LENGTH_LONG).show();
            }
        });

        // Nothing starts until execute is called; the callback above is the only place the result
        // arrives.
        fileDownloadManager.execute();
    }


    private static void downloadFileForMQuinceBellow(Context context,String url){
        // Initialize Android Download Manager
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Create a request for downloading the file
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setTitle("Download PDF");
        request.setDescription("Downloading file...");
        // Keeps the system notification visible after the download finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // an earlier file of that name would make the manager save this one under another name
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "file.pdf");
        file.delete();
        // Every download uses the same name, so each new PDF replaces the one before it.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "file.pdf");
        // If the download service is unavailable, nothing is enqueued and the user sees no
        // message.
        if (downloadManager!=null){
            long downloadId = downloadManager.enqueue(request);
            // the file is there once the manager says this download is complete
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // The completion broadcast fires for every download the system finishes, so
                    // other IDs are ignored; a missing extra reads as -1.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    // Unregistering on the first matching broadcast keeps the receiver from firing
                    // again or staying registered on the context.
                    context.unregisterReceiver(this);
                    try{
                        // The system also sends the completion broadcast for failed downloads, so
                        // the file's presence decides between opening it and showing an error.
                        if (file.exists()){
                            context.startActivity(new Intent(context,PdfViewerActivity.class).putExtra(PdfViewerActivity.filePath, file.getPath()));
                            Toast.makeText(context,"Successfully downloaded",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context,"unable to download file",Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

    }

    /**
     * Only ActivityNotFoundException is caught, and its toast is the only feedback for a failed
     * start.
     */
    public static void openFile(String path, Context context) {
        try {
            context.startActivity(new Intent(context, PdfViewerActivity.class).putExtra(PdfViewerActivity.filePath, path));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
        }
    }
}

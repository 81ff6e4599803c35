package com.nornerix.microbanking.download;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a downloaded PDF; its callers only start it with the file's path under {@link #filePath}. */
public class PdfViewerActivity extends AppCompatActivity {
    /**
     * Intent extra name. Senders and this activity must use the same key.
     */
    public static final String filePath = "filePath";
}

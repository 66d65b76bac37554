/*
 * A single static helper that asks MediaScannerConnection to scan one path with the given MIME
 * type. No completion callback is passed, so the caller is not told when the scan ends.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Hands a changed file to the system's media scanner, so that players see the change.
 */
class FileOpener {
    static void open(Context context, File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
    }
}

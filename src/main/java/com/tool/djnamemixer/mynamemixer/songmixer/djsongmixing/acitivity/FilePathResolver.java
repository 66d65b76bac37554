/*
 * Turns a content or file Uri into a filesystem path string, or null when none can be found.
 * Document URIs from the external-storage provider map straight to a path. Downloads and media
 * documents are first rewritten into a content URI that can be queried, the media ones with an _id
 * selection. All of them then share the final step, which reads the _data column or returns the
 * path of a file URI.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {
    @SuppressLint("NewApi")
    public static String getFilePath(Context context, Uri uri) {
        String selection = null;
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Uri contentUri = uri;
        String[] selectionArgs = null;
        // Before API 19, or for a Uri that is not a document URI, no rewriting happens and the Uri
        // goes straight to the scheme check below.
        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                // Document id "primary:Music/a.mp3" gives "<external storage>/Music/a.mp3"; another
                // volume, such as "1234-5678:Music/a.mp3", is mounted under /storage by its id.
                String[] parts = DocumentsContract.getDocumentId(contentUri).split(":");
                if (!"primary".equalsIgnoreCase(parts[0])) {
                    return "/storage/" + parts[0] + "/" + parts[1];
                }
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue());
            } else if (isMediaDocument(contentUri)) {
                // An id such as "audio:42" selects the audio collection and queries it with _id=?
                // and the argument "42". A type other than image, video or audio keeps the
                // document Uri but still adds that selection.
                String[] mediaParts = DocumentsContract.getDocumentId(contentUri).split(":");
                String type = mediaParts[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selectionArgs = new String[]{mediaParts[1]};
                selection = "_id=?";
            }
        }
        // Content URIs are queried for the _data column. A null cursor, a missing column or an
        // empty result all fall through to null. The cursor is closed on every path.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = {"_data"};
            try (Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null)) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndexOrThrow);
                }
            } catch (Exception unused) {
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}

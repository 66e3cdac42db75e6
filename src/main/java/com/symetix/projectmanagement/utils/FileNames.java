package com.symetix.projectmanagement.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.symetix.projectmanagement.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where the app keeps its image files (the internal files folder), and the URIs for them.
 */
public class FileNames {

    /**
     * Files folder, separator, then the name.
     */
    public static String getFilePath(String fileName) {
        return MyApplication.getAppContext().getFilesDir() + File.separator + fileName;
    }

    /**
     * Writes the bitmap as JPEG under the given name in the files folder and returns its path. An
     * existing file of that name is overwritten.
     */
    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        String path = getFilePath(name);
        OutputStream outputStream = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            outputStream.close();
        }
        return path;
    }

    /**
     * An android.resource URI for one of the app's own resources (e.g. the default image).
     */
    public static Uri getResourceUri(int resId) {
        Context context = MyApplication.getAppContext();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    /**
     * Opens the share chooser for an image file, handed out through the FileProvider.
     */
    public static void shareFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, ConfigConstant.PROVIDER_FILE, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

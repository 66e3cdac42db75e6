/*
 * Encodes bitmaps as JPEG bytes, shrinks image files through the Compressor from MyApplication,
 * and saves bitmaps as JPEG files in one app folder. createTankhahDir picks the folder and caches
 * its absolute path in a static field. It uses external storage when that is mounted and writable,
 * otherwise the app's internal files dir. saveImage reads that cached path, so the folder must be
 * set up before images are saved. compressImage and saveImage print the stack trace and return
 * null on any exception, so callers must check for null.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.symetix.projectmanagement.base.MyApplication;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    /**
     * Quality 100 keeps the highest JPEG quality. The whole encoded image is held in memory and
     * returned as one byte array.
     */
    public static byte[] getFileDataFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    public static Bitmap compressImage(String  pathImage) {
        try {
            File file =new File(pathImage);
            Compressor compressor = MyApplication.getCompressor();
            // Caps the result at 640 by 480 pixels at JPEG quality 75; the setters chain because
            // each returns the compressor.
            compressor.setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG);

            return  compressor
                    .compressToBitmap(file);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

/////                ذخیره سازی عکس های بک گراند و انتخاب شده

    private static String mapsaProjectManagementDir = "";

    /**
     * The folder path is resolved only while the cached path is empty, so later calls skip the
     * storage checks. The .nomedia step still runs on every call, and createNewFile leaves an
     * existing file untouched.
     */
    public static void createTankhahDir(Context  context) {
        if (mapsaProjectManagementDir.equals("")) {
            boolean externalStorageAvailable;
            boolean externalStorageWriteable;
            String state = Environment.getExternalStorageState();

            // Read-only media ends up like no media, because external storage is used only when
            // both flags are true.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                externalStorageAvailable = externalStorageWriteable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // We can only read the media
                externalStorageAvailable = true;
                externalStorageWriteable = false;
            } else {
                // Something else is wrong. It may be one of many other states, but all we need
                //  to know is we can neither read nor write
                externalStorageAvailable = externalStorageWriteable = false;
            }

            File externalPath;
            if (externalStorageAvailable && externalStorageWriteable) {
                externalPath = Environment.getExternalStorageDirectory();
            } else {
                externalPath = context.getFilesDir();
            }

            // mkdir creates just this one level. If it fails, the cached path stays empty, so the
            // next call runs the whole lookup again.
            File folder = new File(externalPath.getPath() + "/MapsaProjectManagement/");
            if (!folder.exists()) {
                if (folder.mkdir()) {
                    mapsaProjectManagementDir = folder.getAbsolutePath();
                } else {
                    mapsaProjectManagementDir = "";
                }
            } else {
                mapsaProjectManagementDir = folder.getAbsolutePath();
            }
        }
        try {
            // A .nomedia file tells Android media scanners to skip this folder, so saved images
            // stay out of the gallery.
            File fileNomedia = new File(mapsaProjectManagementDir,".nomedia");
            fileNomedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String getMapsaProjectManagementDir() {
        return mapsaProjectManagementDir;
    }

    /**
     * Writes the bitmap as a full-quality JPEG named nameFile into the cached folder, replacing
     * any file of that name. It returns the file's absolute path, or null on any failure.
     */
    public static String saveImage(Bitmap finalBitmap, String nameFile) {
        try {
            File myImageFile = new File(getMapsaProjectManagementDir(), nameFile);

            FileOutputStream fos = new FileOutputStream(myImageFile);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return myImageFile.getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
/////                ذخیره سازی عکس های بک گراند و انتخاب شده

}

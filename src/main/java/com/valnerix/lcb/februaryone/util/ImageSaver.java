package com.valnerix.lcb.februaryone.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Writes the bitmap as a JPEG into the app's files and returns the file's path, or null when
     * it cannot be written.
     */
    public static String saveImage(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            AppUtils.log(e.toString());
            return null;
        }
    }
}

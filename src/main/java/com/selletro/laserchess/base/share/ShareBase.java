/*
 * Base for the sharing helpers. setContent stores a subject, a message and an image, and saveImage
 * writes a bitmap to a fixed file for other apps to read.
 */
package com.selletro.laserchess.base.share;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What a share carries: a subject, a message and an image, which saveImage writes to a file on
 * external storage for the apps that receive it.
 */
public class ShareBase {
    protected String subject;
    protected String message;
    protected Bitmap image;
    protected String imagePath;

    public void setContent(Bitmap image, String subject, String message) {
        this.image = image;
        this.subject = subject;
        this.message = message;
    }

    /**
     * Writes the image as a PNG and keeps its path in imagePath. A failure throws, and imagePath
     * keeps its earlier value.
     */
    protected void saveImage(Bitmap bitmap) throws IOException {
        // The file name is fixed, so every save overwrites the previous image.
        File file = new File(Environment.getExternalStorageDirectory(), "share_image.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
        imagePath = file.getAbsolutePath();
    }
}

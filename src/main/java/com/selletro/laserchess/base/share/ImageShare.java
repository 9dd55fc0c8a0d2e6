/*
 * Shares an image through the system share chooser. saveImage from ShareBase writes the image out
 * first, and then an ACTION_SEND intent carries the file at imagePath along with the subject and
 * message. Any exception along the way shows an "Error" toast instead.
 */
package com.selletro.laserchess.base.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class ImageShare extends ShareBase {
    public void shareImage(Bitmap image, Activity activity) {
        try {
            // save the image first
            saveImage(image);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(new File(imagePath)));
            // The chooser has no title, and its result returns to the activity under request code
            // -14.
            activity.startActivityForResult(Intent.createChooser(shareIntent,
                    null), -14);
        } catch (Exception e) {
            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
        }
    }
}

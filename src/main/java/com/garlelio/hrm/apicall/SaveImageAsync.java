/*
 * Saves a bitmap as PNG at a directory plus relative name off the main thread and hands the
 * outcome to an OnResponseListener. A non-null background result means success; null is routed to
 * onError.
 */
package com.garlelio.hrm.apicall;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to disk on a background thread, then reports the relative path to the listener
 * on the main thread, or onError when the image could not be written.
 */
public class SaveImageAsync extends AsyncTask<Void, String, String> {
    private String imagePath;
    private String imageDir;
    private Bitmap bitmap;
    private Context mContext;
    private OnResponseListener onResponseListener;

    public SaveImageAsync(Context mContext, Bitmap bitmap,String imageDir,String imagePath, OnResponseListener onResponseListener) {
        this.mContext = mContext;
        this.imagePath = imagePath;
        this.imageDir = imageDir;
        this.bitmap = bitmap;
        this.onResponseListener = onResponseListener;
    }


    protected String doInBackground(Void... empty) {

         // Plain concatenation, so imageDir must already end with a path separator, e.g. "dir/" +
         // "a.png".
         String fullPath = imageDir + imagePath;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fullPath);
            // Returns the relative name only when compress reports success; a false result falls
            // through to null.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) return imagePath;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the success return too, so the stream is closed on every path that opened
            // it.
            if (fOut != null) {
                try {
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String path) {

        if (path == null) {
            onResponseListener.onError("The image could not be saved");
            return;
        }
        // The listener gets imagePath, which equals the non-null path returned above; the map is
        // always null here.
        onResponseListener.onSuccess(imagePath, null);

    }


}

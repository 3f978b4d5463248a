package com.garlelio.hrm.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.pojoclasses.MedicationImagePojo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery or takes one with the camera. The camera writes its photo to
 * one fixed file in the "HBProfile/" folder, which callers create before starting the picker.
 */
public class CustomImagePicker {
    private static final String CAMERA_FILE = "HBProfile/picked_image.png";
    private static final String MEDICATION_FOLDER = "HBMedication/";

    /**
     * A chooser over the gallery, with the camera offered beside it.
     */
    public static Intent getPickImageIntent(Context context) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = FileProvider.getUriForFile(context, "com.garlelio.hrm.provider", getCameraFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(galleryIntent, "Select Image");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        return chooser;
    }

    /**
     * The picked picture as a bitmap, or null when nothing was picked or it cannot be read.
     */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return null;
        Uri uri = isCamera(data) ? Uri.fromFile(getCameraFile()) : data.getData();
        return decode(context, uri);
    }

    /**
     * Keeps a copy of the picked picture in the app's "HBMedication/" folder, so it can still be
     * shown later, and stores that copy's URI in pojo. Returns null when nothing was picked or
     * the copy fails.
     */
    public static MedicationImagePojo getImageURIFromResult(Context context, int resultCode, Intent data, MedicationImagePojo pojo) {
        if (resultCode != Activity.RESULT_OK) return null;
        File folder = new File(Constants.FolderPath + MEDICATION_FOLDER);
        folder.mkdirs();
        File kept = new File(folder, "Medication_" + System.currentTimeMillis() + ".png");
        Uri source = isCamera(data) ? Uri.fromFile(getCameraFile()) : data.getData();
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(kept)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Utility.Log("CustomImagePicker", "--" + e.getMessage());
            kept.delete();
            return null;
        }
        pojo.setUri(Uri.fromFile(kept).toString());
        return pojo;
    }

    /**
     * The picture behind pojo's URI, or null when it has none or it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, MedicationImagePojo pojo) {
        if (pojo == null || TextUtils.isEmpty(pojo.getUri())) return null;
        return decode(context, Uri.parse(pojo.getUri()));
    }

    private static Bitmap decode(Context context, Uri uri) {
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Utility.Log("CustomImagePicker", "--" + e.getMessage());
            return null;
        }
    }

    private static File getCameraFile() {
        return new File(Constants.FolderPath + CAMERA_FILE);
    }

    /**
     * The camera writes to EXTRA_OUTPUT and returns no URI, while the gallery returns the picked
     * item's URI.
     */
    private static boolean isCamera(Intent data) {
        return data == null || data.getData() == null;
    }
}

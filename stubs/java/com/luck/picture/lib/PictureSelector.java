package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (the device's gallery/camera picker, not served by a registry): it
 * starts the system's image-picking intent and copies the returned image into the app's cache dir.
 */
public class PictureSelector {
    // The result Intent carries no context, so the one from the last create() is kept.
    private static Context sContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /** One LocalMedia for the picked image, or an empty list when the Intent has no data. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        String name = uri.getLastPathSegment();
        String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        // The copy runs on the calling thread; PictureSelector itself only reads the list from the
        // Intent's extras.
        try {
            File copy = File.createTempFile("picture_", suffix, sContext.getCacheDir());
            InputStream in = "file".equals(uri.getScheme())
                    ? new FileInputStream(uri.getPath())
                    : sContext.getContentResolver().openInputStream(uri);
            try (InputStream input = in; OutputStream output = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            result.add(new LocalMedia(copy.getAbsolutePath()));
        } catch (IOException e) {
            throw new RuntimeException("could not copy the picked image " + uri, e);
        }
        return result;
    }
}

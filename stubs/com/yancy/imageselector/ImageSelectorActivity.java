/*
 * Unlike ImageSelector's own screen, which shows the device's images in its own grid, this one
 * hands picking to the system picker through ACTION_GET_CONTENT and copies each image from a
 * content URI into the cache folder, so the returned paths can point at copies rather than at the
 * original files.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's variant of ImageSelector's picker screen (no registry serves it): hands the
 * choice to the system image picker, copies each picked image into the cache folder and returns
 * their paths as the string list extra "select_result".
 */
public class ImageSelectorActivity extends Activity {

    private static final String TAG = "ImageSelectorActivity";

    static final String EXTRA_MUTI_SELECT = "muti_select";
    static final String EXTRA_MAX_SIZE = "max_size";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        if (pSavedInstanceState == null) {
            Intent nPick = new Intent(Intent.ACTION_GET_CONTENT);
            nPick.setType("image/*");
            nPick.addCategory(Intent.CATEGORY_OPENABLE);
            nPick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MUTI_SELECT, false));
            try {
                startActivityForResult(nPick, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "no image picker", e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        ArrayList<String> nPaths = new ArrayList<>();
        if (pRequestCode == REQUEST_PICK && pResultCode == RESULT_OK && pData != null) {
            List<Uri> nUris = new ArrayList<>();
            ClipData nClip = pData.getClipData();
            if (nClip != null) {
                for (int i = 0; i < nClip.getItemCount(); i++) {
                    nUris.add(nClip.getItemAt(i).getUri());
                }
            } else if (pData.getData() != null) {
                nUris.add(pData.getData());
            }
            int nMaxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
            for (int i = 0; i < nUris.size() && nPaths.size() < nMaxSize; i++) {
                String nPath = toPath(nUris.get(i), i);
                if (nPath != null) {
                    nPaths.add(nPath);
                }
            }
        }
        if (!nPaths.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", nPaths));
        }
        finish();
    }

    private String toPath(Uri pUri, int pIndex) {
        if ("file".equals(pUri.getScheme())) {
            return pUri.getPath();
        }
        File nFile = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + pIndex + ".jpg");
        try (InputStream nIn = getContentResolver().openInputStream(pUri);
             OutputStream nOut = new FileOutputStream(nFile)) {
            byte[] nBuffer = new byte[8192];
            int nRead;
            while ((nRead = nIn.read(nBuffer)) != -1) {
                nOut.write(nBuffer, 0, nRead);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot copy " + pUri, e);
            return null;
        }
        return nFile.getAbsolutePath();
    }
}

package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Matisse 0.5.1's MatisseActivity (not served by Maven Central): a window-less
 * activity that opens the system picker (ACTION_GET_CONTENT) for the requested MIME types and
 * hands back what was picked, at most maxSelectable items, as an ArrayList of Uris.
 */
public class MatisseActivity extends Activity {

    /** The result: an ArrayList of the chosen Uris. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** Request (the stand-in's own): a String[] of MIME types. */
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    /** Request (the stand-in's own): the most items to hand back. */
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    private static final int REQUEST_CODE_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the system picker is open: its result still comes here.
            return;
        }
        String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(commonType(mimeTypes));
        if (mimeTypes != null && mimeTypes.length > 1) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        if (getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** "image/*" or "video/*" when every type is of that kind, else any type. */
    private static String commonType(String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return "*/*";
        }
        String kind = mimeTypes[0].substring(0, mimeTypes[0].indexOf('/') + 1);
        for (String mimeType : mimeTypes) {
            if (!mimeType.startsWith(kind)) {
                return "*/*";
            }
        }
        return kind + "*";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        int maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        ArrayList<Uri> selection = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null && selection.size() < maxSelectable) {
                        selection.add(uri);
                    }
                }
            } else if (data.getData() != null) {
                selection.add(data.getData());
            }
        }
        if (selection.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selection);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}

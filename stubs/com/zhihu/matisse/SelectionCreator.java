// Stand-in for Matisse's picker request builder (com.zhihu.matisse.SelectionCreator); Matisse is
// not served by Maven Central. forResult opens the system picker for the chosen image types.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

/**
 * Collects the request; settings the system picker has no place for are accepted and unused.
 */
public final class SelectionCreator {

    private final Fragment fragment;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes) {
        this.fragment = fragment;
        this.mimeTypes = mimeTypes;
    }

    /** The system picker does not number the selection. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** More than one lets the user pick several pictures; obtainPathResult keeps at most this many. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        // Unlike Matisse, which throws IllegalArgumentException below one, this stub keeps any
        // value; zero or less just turns off multiple selection.
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The system picker runs in its own orientation. */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /** The system picker sizes its own thumbnails. */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    /** The system picker has its own preview. */
    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    /**
     * Opens the system picker from the fragment; the answer comes to its onActivityResult with
     * requestCode, and Matisse.obtainPathResult reads it.
     */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeTypeName;
        }
        // Matisse starts its own picker activity here; this stub asks the system for openable
        // image content instead.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.maxSelectable = maxSelectable;
        fragment.startActivityForResult(intent, requestCode);
    }
}

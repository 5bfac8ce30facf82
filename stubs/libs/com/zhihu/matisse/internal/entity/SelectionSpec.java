// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse), which no registry serves: the current
// selection's settings, written by SelectionCreator and read by ui.MatisseActivity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public int maxSelectable = 1;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}

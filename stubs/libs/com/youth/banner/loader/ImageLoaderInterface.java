// Stand-in for Banner 1.x's ImageLoaderInterface (com.youth.banner), which no registry serves:
// makes the view of one page and shows one image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}

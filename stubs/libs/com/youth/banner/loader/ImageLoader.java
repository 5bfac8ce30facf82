// Stand-in for Banner 1.x's ImageLoader (com.youth.banner), which no registry serves: a loader
// whose pages are plain ImageViews; subclasses implement displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker), which no registry serves: one
// chosen image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}

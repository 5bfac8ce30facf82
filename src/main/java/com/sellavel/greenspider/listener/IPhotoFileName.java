/*
 * Callback contract for handing an implementer a photo file name string and an integer upload
 * type.
 */
package com.sellavel.greenspider.listener;

public interface IPhotoFileName {
    void setPhotoFileName(String filename);
    void setUploadType(int uploadType);
}

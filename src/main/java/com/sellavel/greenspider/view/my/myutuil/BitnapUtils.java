/*
 * Shrinks an image file before upload. A bounds-only decode reads its size, a power-of-two sample
 * factor brings the long side to 1280 px or less, and the reduced bitmap is written to destPath as
 * JPEG at the given quality. Both decodes go through a stream-based helper.
 */
package com.sellavel.greenspider.view.my.myutuil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitnapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * 把 srcPath 的图片缩到长边不超过 1280 像素，按 quality 存成 JPEG 到 destPath，返回 destPath
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        decode(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(srcPath, options);
        File dest = new File(destPath);
        // Creates the destination folder if it is missing.
        dest.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycling frees the pixel memory right after writing; the bitmap cannot be used
        // afterwards.
        bitmap.recycle();
        return destPath;
    }

    /** 读文件解码（不用 decodeFile：它关闭文件的方式在 Robolectric 宿主上要求 java.io 对反射开放） */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A file that cannot be read yields null here, the same result as an undecodable
            // image.
            return null;
        }
    }
}

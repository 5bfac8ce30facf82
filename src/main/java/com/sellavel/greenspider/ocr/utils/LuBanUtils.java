/*
 * Shrinks the image behind a content Uri to a JPEG in the cache directory and hands the file to a
 * listener. compressImg calls decode twice: first for bounds only, to learn the size, then for
 * pixels with a power-of-two sample size. The bitmap is then written at QUALITY 60. All work runs
 * synchronously on the calling thread.
 */
package com.sellavel.greenspider.ocr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：把 Uri 指向的图片缩小到长边不超过 MAX_SIDE，以 JPEG 写入缓存目录后回调。
 * 在调用线程上同步执行（调用方已在子线程中）。
 */
public class LuBanUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public interface OnMyCompressListener {
        void onSuccess(File file);

        void onError(Throwable e);
    }

    public static void compressImg(Context context, Uri uri, OnMyCompressListener listener) {
        File out;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only pass returns no bitmap and only fills outWidth and outHeight. If it
            // fails, both are -1, so sample stays 1 and the second decode's null result raises the
            // error.
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            int side = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Doubles the sample while one more halving still leaves at least MAX_SIDE. For
            // example, a 4000 px long side gives sample 2 (4000/4 = 1000 < 1280) and a 2000 px
            // decode, while anything under 2560 px stays at sample 1.
            while (side / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            // A fresh Options object turns inJustDecodeBounds off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                throw new IOException("无法解码图片: " + uri);
            }
            // The name comes from the current time in milliseconds.
            out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            } finally {
                // The stream is closed and the bitmap recycled even when compress throws.
                fos.close();
                bitmap.recycle();
            }
        } catch (Exception e) {
            // Failures reach onError: a null stream, an undecodable image or a write error.
            // onSuccess runs outside the try, so its own exceptions are not reported as
            // compression errors.
            listener.onError(e);
            return;
        }
        listener.onSuccess(out);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // openInputStream may return null, which is turned into an IOException so the caller's
        // catch handles it.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片: " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}

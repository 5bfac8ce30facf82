/*
 * Opens the Matisse picker so the user can pick one image or take a photo, and the choice comes
 * back to the calling activity's onActivityResult under the given request code.
 */
package com.sellavel.greenspider.ocr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.sellavel.greenspider.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class MatisseUtils {
    public static void selectImg(Context mContext,int requestCode){
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        Matisse.from((Activity) mContext)
                .choose(MimeType.ofImage())
                .theme(R.style.MatisseTheme)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.sellavel.greenspider.fileprovider"))
                .forResult(requestCode);
    }
}

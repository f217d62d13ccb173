/*
 * Stand-in for the ML document-skew kit (not served by any reachable registry): detection takes the
 * document to be the bounding box of the pixels that differ from the top-left corner colour, and
 * correction crops to the box of the four points it is given.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public final class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap() {
        return bitmap;
    }
}

/*
 * Stand-in for the ML document-skew kit (not served by any reachable registry): detection takes the
 * document to be the bounding box of the pixels that differ from the top-left corner colour, and
 * correction crops to the box of the four points it is given.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;

public final class MLDocumentSkewCorrectionResult {
    private final int resultCode;
    private final Bitmap corrected;

    MLDocumentSkewCorrectionResult(int resultCode, Bitmap corrected) {
        this.resultCode = resultCode;
        this.corrected = corrected;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Bitmap getCorrected() {
        return corrected;
    }
}

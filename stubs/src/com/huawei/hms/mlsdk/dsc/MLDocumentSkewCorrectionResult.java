// Stand-in for the ML document-skew kit, which no reachable registry serves.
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

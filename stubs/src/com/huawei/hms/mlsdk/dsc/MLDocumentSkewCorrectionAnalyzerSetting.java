/*
 * Stand-in for the ML document-skew kit (not served by any reachable registry): detection takes the
 * document to be the bounding box of the pixels that differ from the top-left corner colour, and
 * correction crops to the box of the four points it is given.
 */
package com.huawei.hms.mlsdk.dsc;

public final class MLDocumentSkewCorrectionAnalyzerSetting {
    private MLDocumentSkewCorrectionAnalyzerSetting() {
    }

    public static final class Factory {
        public MLDocumentSkewCorrectionAnalyzerSetting create() {
            return new MLDocumentSkewCorrectionAnalyzerSetting();
        }
    }
}

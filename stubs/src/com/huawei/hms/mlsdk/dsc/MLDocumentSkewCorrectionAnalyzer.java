/*
 * Stand-in for the ML document-skew kit (not served by any reachable registry): detection takes the
 * document to be the bounding box of the pixels that differ from the top-left corner colour, and
 * correction crops to the box of the four points it is given.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;
import com.huawei.hms.mlsdk.common.MLFrame;
import java.io.IOException;

public final class MLDocumentSkewCorrectionAnalyzer {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    private boolean stopped;

    public SparseArray<MLDocumentSkewDetectResult> analyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.readBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] != pixels[0]) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        MLDocumentSkewDetectResult result = right < 0 || stopped
                ? new MLDocumentSkewDetectResult(FAILED, null, null, null, null)
                : new MLDocumentSkewDetectResult(SUCCESS, new Point(left, top), new Point(right, top),
                        new Point(left, bottom), new Point(right, bottom));
        SparseArray<MLDocumentSkewDetectResult> results = new SparseArray<>();
        results.put(0, result);
        return results;
    }

    public SparseArray<MLDocumentSkewCorrectionResult> syncDocumentSkewCorrect(MLFrame frame, MLDocumentSkewCorrectionCoordinateInput input) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point p : input.points) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        Bitmap bitmap = frame.readBitmap();
        SparseArray<MLDocumentSkewCorrectionResult> results = new SparseArray<>();
        if (stopped || input.points.size() != 4 || left < 0 || top < 0 || right >= bitmap.getWidth() || bottom >= bitmap.getHeight()) {
            results.put(0, new MLDocumentSkewCorrectionResult(FAILED, null));
        } else {
            results.put(0, new MLDocumentSkewCorrectionResult(SUCCESS,
                    Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)));
        }
        return results;
    }

    /**
     * Only sets a flag that makes later calls return FAILED; the real kit's stop releases the
     * analyzer's detection resources.
     */
    public void stop() throws IOException {
        stopped = true;
    }
}

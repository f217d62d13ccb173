// Stand-in for the ML document-skew kit, which no reachable registry serves.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;
import java.util.List;

public final class MLDocumentSkewCorrectionCoordinateInput {
    final List<Point> points;

    public MLDocumentSkewCorrectionCoordinateInput(List<Point> points) {
        this.points = points;
    }
}

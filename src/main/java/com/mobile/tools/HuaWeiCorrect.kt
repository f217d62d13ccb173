/*
 * Straightens a photographed document with the HMS ML Kit skew-correction analyzer in two
 * synchronous steps on the calling thread: detect the document's four corners, then warp the frame
 * to those corners. Both steps share one analyzer and one MLFrame built from the input bitmap. A
 * failure at either step leaves the original bitmap as the result, and the analyzer is stopped
 * before the bitmap is returned.
 */
package com.mobile.tools

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Log
import android.util.SparseArray

import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult

import java.io.IOException

object HuaWeiCorrect {

    //纠正
    fun documentCorrect(tempBitmap: Bitmap): Bitmap {
        var tempBitmap = tempBitmap
        // 创建文档纠正分析配置器
        val setting = MLDocumentSkewCorrectionAnalyzerSetting.Factory().create()
        // 通过MLDocumentSkewCorrectionAnalyzerFactory的getInstance方法创建分析器
        val analyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(setting)
        // 创建MLFrame通过Bitmap进行调用框架
        val frame = MLFrame.fromBitmap(tempBitmap)
        // 调用同步方法获取文档检测识别结果
        val detectResults: SparseArray<MLDocumentSkewDetectResult>? = analyzer!!.analyseFrame(frame)
        // Only the first entry of the detection results is read. A resultCode of 0 counts as
        // success, and any other code goes to the failure log.
        if (detectResults != null && detectResults.get(0).resultCode == 0) {
            Log.d("jiaozheng", "\u6587\u6863\u8fb9\u7f18\u68c0\u6d4bSuccess")
            val detectResult: MLDocumentSkewDetectResult = detectResults.get(0)
            // 获取四个角点的位置
            val topLeft: Point = detectResult.leftTopPosition
            val topRight: Point = detectResult.rightTopPosition
            val bottomLeft = detectResult.leftBottomPosition
            val bottomRight = detectResult.rightBottomPosition
            // The corners are passed clockwise from top-left (top-left, top-right, bottom-right,
            // bottom-left), not in the order they were read above.
            val point: MutableList<Point> = ArrayList()
            point.add(topLeft)
            point.add(topRight)
            point.add(bottomRight)
            point.add(bottomLeft)
            // 通过四个角点位置信息进行文档纠正
            val corrections = analyzer.syncDocumentSkewCorrect(frame, MLDocumentSkewCorrectionCoordinateInput(point))
            if (corrections != null && corrections.get(0).resultCode == 0) {
                Log.d("jiaozheng", "\u6587\u6863\u6821\u6b63Success")
                // A success code that comes with a null corrected bitmap still falls back to the
                // input bitmap.
                if (corrections.get(0).corrected != null) {
                    tempBitmap = corrections.get(0).corrected
                }
            } else {
                Log.d("jiaozheng", "\u6587\u6863\u6821\u6b63Fail")
            }
        } else {
            Log.d("jiaozheng", "\u6587\u6863\u8fb9\u7f18\u68c0\u6d4bFail")
        }
        try {
            // 停止检测并且释放分析器资源
            analyzer.stop()
            Log.d("jiaozheng", "\u5173\u95ed\u6821\u6b63\u4efb\u52a1")
        } catch (e: IOException) {
        }
        return tempBitmap
    }
}

/*
 * Applies GPUImage filter chains to bitmaps of scanned documents and ID cards. Each helper builds
 * a fresh GPUImage on the application context, loads the bitmap, sets one filter or filter group
 * and returns a new filtered bitmap, so BaseApplication must already exist. The document path runs
 * two passes: grayscale first, then brightness 0.5 with contrast 2. The ID card path does a single
 * pass with brightness 0.2 and contrast 1.2.
 */
package com.mobile.tools

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

object GPUImageTools {

    //滤镜（文档/证件照）
    fun filterDocument(originBitmap: Bitmap): Bitmap {
        //黑白
        val blackWhite = filterBlackWhite(originBitmap)
        //亮度-对比度
        return filterBrightnessContrast(blackWhite, 0.5f, 2f)
    }

    fun filterIDCard(originBitmap: Bitmap): Bitmap {
        //亮度-对比度
        return filterBrightnessContrast(originBitmap, 0.2f, 1.2f)
    }

    //锐化
    private fun filterSharpen(originBitmap: Bitmap, sharpenNum: Float): Bitmap {
        val mGPUImage = GPUImage(BaseApplication.getContext())
        mGPUImage.setImage(originBitmap)
        val sharpen = GPUImageSharpenFilter()
        sharpen.setSharpness(sharpenNum)
        mGPUImage.setFilter(sharpen)
        return mGPUImage.getBitmapWithFilterApplied()
    }

    //黑白
    private fun filterBlackWhite(originBitmap: Bitmap): Bitmap {
        val mGPUImage = GPUImage(BaseApplication.getContext())
        mGPUImage.setImage(originBitmap)
        mGPUImage.setFilter(GPUImageGrayscaleFilter())
        return mGPUImage.getBitmapWithFilterApplied()
    }

    //亮度-对比度
    private fun filterBrightnessContrast(originBitmap: Bitmap, brightnessNum: Float, contrastNum: Float): Bitmap {
        val mGPUImage = GPUImage(BaseApplication.getContext())
        mGPUImage.setImage(originBitmap)
        val brightness = GPUImageBrightnessFilter()
        brightness.setBrightness(brightnessNum)
        val contrast = GPUImageContrastFilter()
        contrast.setContrast(contrastNum)
        // The group applies brightness before contrast, feeding the first filter's output into the
        // second in list order.
        mGPUImage.setFilter(GPUImageFilterGroup(listOf(brightness, contrast)))
        return mGPUImage.getBitmapWithFilterApplied()
    }
}

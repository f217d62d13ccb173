/*
 * Feeds HuaWeiCorrect.documentCorrect 100×80 white pages and checks that it crops to a dark gray
 * rectangle, and that a page with nothing on it comes back as the same Bitmap object.
 */
package com.mobile.tools

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HuaWeiCorrectTest {
    private fun page(dark: (Int, Int) -> Boolean): Bitmap {
        // Pixels are in rows, so x = i % 100 and y = i / 100. For example, i = 1020 gives x 20, y
        // 10, the rectangle's first pixel.
        val pixels = IntArray(100 * 80) { if (dark(it % 100, it / 100)) Color.DKGRAY else Color.WHITE }
        return Bitmap.createBitmap(pixels, 100, 80, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun cropsToTheDetectedDocument() {
        val corrected = HuaWeiCorrect.documentCorrect(page { x, y -> x in 20 until 50 && y in 10 until 30 })
        // x 20 until 50 is 30 columns and y 10 until 30 is 20 rows, and the crop's top-left pixel
        // is dark.
        assertEquals(30, corrected.width)
        assertEquals(20, corrected.height)
        assertEquals(Color.DKGRAY, corrected.getPixel(0, 0))
    }

    @Test
    fun blankPageComesBackUnchanged() {
        val blank = page { _, _ -> false }
        assertSame(blank, HuaWeiCorrect.documentCorrect(blank))
    }
}

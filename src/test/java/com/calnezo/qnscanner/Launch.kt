package com.calnezo.qnscanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start, not a test (surefire's default names leave it out; the README's start command runs
 * it): Robolectric hosts the app. Launches an activity as a launcher intent does (-Dactivity=Name,
 * SplashActivity by default), runs the main looper a few seconds, opens the activities it starts,
 * prints the one in front and saves a PNG of each of its windows under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Built as a launcher sends it. -Dactivity names a class in com.calnezo.qnscanner.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "com.calnezo.qnscanner." + System.getProperty("activity", "SplashActivity"))
        var front: Activity? = null
        // Follows the chain of started activities until one starts no other. That last one is the
        // one reported.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            front = Robolectric.buildActivity(type, intent).setup().get()
            // 40 × 100 ms gives each activity 4 s of main-looper time before the next started
            // activity is read.
            repeat(40) { idle(100) }
            // nextStartedActivity removes the intent it returns. null ends the loop.
            intent = shadowOf(front).nextStartedActivity
        }
        val name = front!!.javaClass.simpleName
        println("In front: $name")
        // Index 0 is the activity's own window. Higher indexes are dialogs that are still showing.
        val windows = listOf(front.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        windows.forEachIndexed { i, view -> save(view, File("target/$name-$i.png")) }
    }

    private fun save(view: View, file: File) {
        // createBitmap throws if the view has a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}

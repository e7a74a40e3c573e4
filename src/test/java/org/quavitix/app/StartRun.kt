package org.quavitix.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import org.dalsano.drama.MainActivity
import org.dalsano.drama.WelcomeActivity
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start run (README, "Start"): boots the app from its manifest against the backend stand-in, prints each screen's
 * visible texts and saves a PNG of it under target/screens. Not part of the test suite (its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    private fun show(name: String, activity: Activity) {
        waitFor(5) { false }
        println("== $name")
        activity.visibleTexts().forEach { println("   $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }

    @Test
    fun start() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        show("1-welcome", welcome)
        // The signature check keeps Welcome at its update dialog; the run goes on from MainActivity, as Welcome opens it
        // once the start-up steps have run.
        waitFor { raldeRexApp.isPostInited }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        show("2-main", main)
    }
}

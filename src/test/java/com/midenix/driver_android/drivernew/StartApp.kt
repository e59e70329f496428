package com.midenix.driver_android.drivernew

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): launches the manifest's launcher activity against the backend stand-in, follows the
 * screens it opens, prints each and saves a picture of the last one as target/start-screen.png.
 * Not a test: run it with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("backend stand-in at ${backend.baseUrl()}")
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        while (true) {
            println("screen: ${screen.javaClass.simpleName}")
            val end = System.currentTimeMillis() + 5000
            var next = shadowOf(app).nextStartedActivity
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                next = shadowOf(app).nextStartedActivity
            }
            if (next == null) break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        val view = screen.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of ${screen.javaClass.simpleName}: ${file.absolutePath}")
    }
}

package com.eltevel.kusum_siteengineer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.api.ApiServer
import standin.keystore.AndroidKeyStoreStandIn
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device's launcher would, under Robolectric: the Application (AppController)
 * is created by the runner, then the manifest's launcher activity, with the API server stand-in
 * running. The splash runs its checks and opens the next screen, which is printed and saved as
 * target/app-start.png. Not part of `mvn test`; run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        ApiServer.ensureRunning()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        var screen: Activity = Robolectric.buildActivity(Class.forName(launcher) as Class<out Activity>,
            launch.setClassName(app, launcher)).setup().get()
        println("Launcher: $launcher")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(screen).nextStartedActivity?.let { next ->
            val target = Class.forName(next.component!!.className) as Class<out Activity>
            screen = Robolectric.buildActivity(target, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val root = screen.window.decorView
        println("Screen reached: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/app-start.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

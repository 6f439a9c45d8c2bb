package com.melnotec.habits

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app headless: the stub account API on a loopback port, then the real HabitsApplication and
 * MainActivity under Robolectric. Prints what the screen shows and writes target/screen.png.
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : WithApiServer() {
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    rule.waitUntil(5000) { rule.onAllNodesWithText("Continue with Google").fetchSemanticsNodes().isNotEmpty() }
    println("API stub at ${server.base()}; the screen shows:\n" + rule.onRoot(useUnmergedTree = true).printToString())
    val decor = activity.window.decorView
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: target/screen.png")
    server.stop()
  }
}

/*
 * Starts AppServer, registers the androidx startup provider that the manifest declares, and takes
 * MainActivity through setup before draining the main looper. Texts are then gathered from the
 * Compose semantics tree under the decor view, and the decor is drawn into a bitmap that is
 * written as a PNG. The finally block pauses, stops and destroys the activity and stops the server
 * even when a step fails.
 */
package com.ixtevel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import java.io.File
import java.time.Duration

/**
 * The start (README): the host's part only. Launches MainActivity with the stand-in server running,
 * prints the texts on screen and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val server = AppServer().start()
        // the manifest's startup provider, which the host doesn't create by itself
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "Lei.Fitness.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val activity = controller.setup().get()
            // Runs the work posted during setup, such as composition, before the screen is read.
            shadowOf(Looper.getMainLooper()).idle()
            val decor = activity.window.decorView
            println("Texts on screen: " + texts(decor))
            // The decor's size comes from the layout done during setup; a zero width or height
            // would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // The path is relative to the working directory, and writing fails if the target
            // directory does not exist.
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            controller.pause().stop().destroy()
            // Lets the main looper run any work queued by the teardown before the server goes
            // away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            server.stop()
        }
    }

    /**
     * A Compose root answers from its semantics tree and other view groups recurse into their
     * children, while any other view adds nothing, so texts shown by plain TextViews are not
     * collected.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Uses the unmerged tree, so each node lists only its own Text values, and the result comes in
     * depth-first pre-order, parent before children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}

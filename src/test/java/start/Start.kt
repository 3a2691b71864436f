/*
 * Runs a start as a Robolectric test method: it reads the steps file named by the "steps" system
 * property and hands its lines to a freshly launched StartRun.
 */
package start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (see README): `bash start.sh [steps-file]`. Not a test (surefire runs only
 * *Test classes); the file's steps are one a line (see StartRun).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class Start {
    @Test
    fun start() {
        // An unset or empty property means no steps, so only the launch report is printed.
        val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() }
        StartRun().launch().run(steps ?: emptyList())
    }
}

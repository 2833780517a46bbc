/*
 * Checks the Path.set extension: whatever the path held before is dropped, only what the lambda
 * draws remains, and the path is closed exactly when the flag is true.
 */
package it.bribevio.android.graphics

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PathTest {

    @Test
    fun keepsOnlyWhatInitDrawsAndClosesWhenAsked() {
        for (close in listOf(true, false)) {
            val path = Path().apply { addRect(-50f, -50f, 50f, 50f, Path.Direction.CW) }
            path.set(close) { it.moveTo(0f, 0f); it.lineTo(10f, 0f); it.lineTo(10f, 10f) }
            val bounds = RectF().also { path.computeBounds(it, true) }
            // The starting square would widen these bounds, so matching the triangle's own box
            // shows the square was cleared.
            assertEquals(RectF(0f, 0f, 10f, 10f), bounds)
            assertEquals(close, PathMeasure(path, false).isClosed)
        }
    }
}

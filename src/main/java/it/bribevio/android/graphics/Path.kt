/*
 * Clears a Path, rebuilds it through the lambda, and optionally closes the last contour.
 */
package it.bribevio.android.graphics

import android.graphics.Path

inline fun <T : Path> T.set(
    close: Boolean = false,
    init: (T) -> Unit,
) {
    // Reset first, so no earlier contours survive the rebuild.
    reset()
    init(this)
    if (close) close()
}

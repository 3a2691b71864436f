package app.download

import android.graphics.Bitmap

/**
 * text2 is optional; both images are held as Bitmaps in memory.
 */
data class WalkThroughPage(val screenShot: Bitmap, val titleImage: Bitmap, val text1: String, val text2: String? = null)

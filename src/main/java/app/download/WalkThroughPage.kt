package app.download

import android.graphics.Bitmap

/**
 * hint is optional; both images are held as Bitmaps in memory.
 */
data class WalkThroughPage(val image: Bitmap, val hintImage: Bitmap, val description: String, val hint: String? = null)

/*
 * Copies the bitmap's pixels into an array, then blurs the rows twice with a sliding window. Each
 * pass writes into the other array, and the second pass leaves the result back in pixels in the
 * original orientation. That result is written into a pooled ARGB_8888 bitmap of the source size.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** A Glide transformation that box-blurs the picture over radius pixels. */
class BlurTransformation(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        val turned = IntArray(w * h)
        // each pass blurs the rows and turns the picture, so two passes blur both ways
        blurRows(pixels, turned, w, h)
        blurRows(turned, pixels, h, w)
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun blurRows(src: IntArray, dst: IntArray, w: Int, h: Int) {
        val sums = IntArray(4)
        for (y in 0 until h) {
            sums.fill(0)
            // Primes the window centred on x = 0, clamping indexes past either edge to the edge
            // pixel, so with radius 2 the first pixel counts three times.
            for (i in -radius..radius) add(sums, src[y * w + i.coerceIn(0, w - 1)], 1)
            for (x in 0 until w) {
                val n = 2 * radius + 1
                dst[x * h + y] = (sums[0] / n shl 24) or (sums[1] / n shl 16) or (sums[2] / n shl 8) or (sums[3] / n)
                // Slides the window one step by dropping the pixel that leaves on the left and
                // adding the one that enters on the right, so each output costs the same work
                // whatever the radius.
                add(sums, src[y * w + (x - radius).coerceIn(0, w - 1)], -1)
                add(sums, src[y * w + (x + radius + 1).coerceIn(0, w - 1)], 1)
            }
        }
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        for (c in 0..3) sums[c] += sign * (color ushr (24 - 8 * c) and 0xff)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = "transform.BlurTransformation".hashCode() + radius
}

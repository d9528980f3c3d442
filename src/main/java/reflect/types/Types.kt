/*
 * Wraps a class with value equality, and copies bytes clipped to the destination's remaining room.
 */
package reflect.types

data class ClassRef(val type: Class<*>)

object TypeUtils {
    fun copyInto(dest: ByteArray, offset: Int, src: ByteArray) =
        System.arraycopy(src, 0, dest, offset, minOf(src.size, dest.size - offset))
}

/*
 * Keeps a bit set in 64-bit words, with wordsInUse counting words up to the highest non-zero one.
 * valueOf and toByteArray convert to and from little-endian bytes, and BitOp.compute builds a set
 * from a byte range.
 */
package bits

/** A bit set kept as 64-bit words, least significant bit first. */
class BitVector(nbits: Int) {
    /**
     * One word per 64 bits, rounded up: 64 bits give 1 word, 65 give 2, 0 give none.
     */
    var words = LongArray(((nbits - 1) shr 6) + 1)
    var wordsInUse = 0

    fun recalculateWordsInUse() {
        var i = wordsInUse - 1
        while (i >= 0 && words[i] == 0L) i--
        wordsInUse = i + 1
    }

    fun ensureCapacity(required: Int) {
        if (words.size < required) words = words.copyOf(maxOf(2 * words.size, required))
    }

    fun xor(other: BitVector) {
        val common = minOf(wordsInUse, other.wordsInUse)
        if (wordsInUse < other.wordsInUse) {
            ensureCapacity(other.wordsInUse)
            wordsInUse = other.wordsInUse
        }
        for (i in 0 until common) words[i] = words[i] xor other.words[i]
        // Past this vector's words, x xor 0 is other's word, so the tail is copied as is.
        if (common < other.wordsInUse) System.arraycopy(other.words, common, words, common, other.wordsInUse - common)
        recalculateWordsInUse()
    }

    fun toByteArray(): ByteArray {
        if (wordsInUse == 0) return ByteArray(0)
        // Eight bytes per lower word, plus one per byte of the top word up to its highest non-zero
        // byte: a top word of 0x1FF adds 2.
        var len = 8 * (wordsInUse - 1)
        var last = words[wordsInUse - 1]
        while (last != 0L) {
            len++
            last = last ushr 8
        }
        return ByteArray(len) { (words[it shr 3] ushr (8 * (it and 7))).toByte() }
    }

    companion object {
        fun checkRange(from: Int, to: Int) {
            if (from < 0 || to < 0 || from > to) throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to")
        }

        fun valueOf(bytes: ByteArray): BitVector {
            val v = BitVector(bytes.size * 8)
            // Byte i lands in word i/8 at bit 8*(i%8); the 0xff mask stops negative bytes from
            // setting the upper bits.
            for (i in bytes.indices) v.words[i shr 3] = v.words[i shr 3] or ((bytes[i].toLong() and 0xff) shl (8 * (i and 7)))
            v.wordsInUse = v.words.size
            v.recalculateWordsInUse()
            return v
        }
    }
}

/** One step of a hash: combines bits [start, start + count) of the state with the bits of the bytes from [from]. */
class BitOp(val start: Int, val count: Int, val mode: Int, private val from: Int) {
    /**
     * Takes bytes from index from up to end, exclusive; copyOfRange throws if from > end or end
     * exceeds the array.
     */
    fun compute(end: Int, data: ByteArray) = BitVector.valueOf(data.copyOfRange(from, end))
}

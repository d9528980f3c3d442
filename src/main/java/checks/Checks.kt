/*
 * Logs errors under one fixed tag, and turns a key into its MD5 digest written as two CharTable
 * characters per byte, high nibble first.
 */
package checks

import android.util.Log
import text.CharTable
import java.security.MessageDigest

object CheckLog {
    fun error(message: String) = Log.e("MobclickRT", message)
}

object KeyHasher {
    fun hash(key: String): String {
        val sb = StringBuilder()
        for (b in MessageDigest.getInstance("MD5").digest(key.toByteArray())) {
            sb.append(CharTable.CHARS[(b.toInt() shr 4) and 15]).append(CharTable.CHARS[b.toInt() and 15])
        }
        return sb.toString()
    }
}

/*
 * Lower-case hexadecimal digits, indexed by nibble value 0 to 15.
 */
package text

object CharTable {
    val CHARS = "0123456789abcdef".toCharArray()
}

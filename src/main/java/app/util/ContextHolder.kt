/*
 * Holds one mutable, nullable Context for whoever sets it.
 */
package app.util

import android.content.Context

class ContextHolder {
    var context: Context? = null
}

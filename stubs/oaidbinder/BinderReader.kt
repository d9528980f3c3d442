// Stands in for the OAID SDK's reader of a bound identifier service.
package oaidbinder

import android.os.IBinder

interface BinderReader {
    fun read(binder: IBinder?): String?
}

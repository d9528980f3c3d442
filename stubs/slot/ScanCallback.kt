// Stands in for the analytics SDK's callback that takes sub-process database files into the main one.
package slot

import storage.DbHolder
import java.io.File

class ScanCallback(val db: DbHolder, val kind: Int) {
    val files = ArrayList<File>()

    fun onFile(file: File) {
        synchronized(files) { files += file }
    }
}

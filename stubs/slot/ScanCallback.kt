// Stands in for the analytics SDK's callback that takes each sub-process database file into the main one;
// the stand-in keeps no data and only removes the file, as the merge does when done.
package slot

import storage.DbHolder
import java.io.File

class ScanCallback(val db: DbHolder, val kind: Int) {
    fun onFile(file: File) {
        file.delete()
    }
}

// Stands in for the analytics SDK's scan of sub-process database files: hands each file to the callback.
package ads

import slot.ScanCallback
import java.io.File

class FileScanner(val dir: File, val callback: ScanCallback, val errorHandler: Any?) : Runnable {
    override fun run() {
        dir.listFiles()?.sortedBy { it.name }?.forEach { callback.onFile(it) }
    }
}

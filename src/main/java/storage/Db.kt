/*
 * A lazily created, lock-guarded holder keeps the application context of its first caller, and
 * later contexts are ignored. A single-thread executor runs submitted work one task at a time, in
 * submission order.
 */
package storage

import android.content.Context
import java.util.concurrent.ExecutorService

class DbHolder private constructor(val context: Context) {
    companion object {
        private var instance: DbHolder? = null

        @Synchronized
        fun getInstance(context: Context) = instance ?: DbHolder(context.applicationContext).also { instance = it }
    }
}

class DbRequest(val context: Context)

object DbPaths {
    const val suffix = "/process_db"
}

object DbExecutor {
    val pool: ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()
}

/*
 * Keeps a first-in, first-out task queue next to an executor backend. nextTask takes from the
 * front and gives null when the queue is empty. runTask runs the task's block directly on the
 * calling thread, not through the executor, and log writes the queue and task names at fine level.
 */
package tasks

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import java.util.concurrent.Executor
import java.util.logging.Logger

class TaskRunner(val backend: Backend) {
    class Backend(val executor: Executor)

    val queue = ArrayDeque<QueuedTask>()

    fun nextTask() = queue.removeFirstOrNull()

    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        fun runTask(runner: TaskRunner, task: QueuedTask) = task.block.run()

        fun log(task: QueuedTask, queue: TaskQueue, message: String) = logger.fine("${queue.name} $message ${task.name}")

        /**
         * Gives whole microseconds, truncated, with a trailing space: 1999 ns gives "1 µs ".
         */
        fun formatDuration(ns: Long) = "%d µs ".format(ns / 1000)
    }
}

class TaskQueue(val runner: TaskRunner, val name: String)

class QueuedTask(val name: String, val state: TaskQueue?, val block: Runnable)

/** A listener that adds itself to [lifecycle] when run. */
interface LifecycleRequest : LifecycleListener {
    val lifecycle: Lifecycle
}

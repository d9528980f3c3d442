package app.task

import player.ProgressListener

class ProgressTracker(val position: () -> Long, val duration: () -> Long) {
    val listeners = LinkedHashMap<String, ProgressListener?>()
}

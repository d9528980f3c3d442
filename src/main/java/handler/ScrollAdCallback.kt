package handler

/** Runs after the home page's scroll ad: nothing follows it. */
class ScrollAdCallback(kind: Int) : Runnable {
    override fun run() {
    }
}

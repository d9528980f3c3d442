package lambda

import androidx.fragment.app.Fragment

/** Answers on demand whether the host fragment is still added (kind 2, the home page). */
class LazyFactory(private val host: Any, kind: Int) : () -> Any? {
    override fun invoke(): Any? = (host as Fragment).isAdded
}

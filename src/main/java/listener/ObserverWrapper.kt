package listener

import androidx.lifecycle.Observer

/** Hands each value on to [target]; kind 0 for lifecycle observers, 1 for observeForever. */
class ObserverWrapper(private val target: Observer<Any?>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = target.onChanged(value)
}

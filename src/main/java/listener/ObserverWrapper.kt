package listener

import androidx.lifecycle.Observer

/** Hands each value to [action]. */
class ObserverWrapper(private val action: (Any?) -> Unit, mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = action(value)
}

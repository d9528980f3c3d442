package iteration

import describe.Describable

/** Walks the elements of any array, primitive or not. */
class ArrayIterator(private val array: Any) : Iterator<Any?> {
    private var i = 0

    override fun hasNext() = i < java.lang.reflect.Array.getLength(array)

    override fun next(): Any? = java.lang.reflect.Array.get(array, i++)
}

/** Gives each value as something that describes itself by its value. */
class DescribingIterator : Iterator<Describable> {
    lateinit var values: Iterator<*>

    override fun hasNext() = values.hasNext()

    override fun next(): Describable {
        val value = values.next()
        return Describable { it.appendValue(value) }
    }
}

package util

object LazyUtils {
    fun <T> create(initializer: () -> T) = lazy(initializer)
}

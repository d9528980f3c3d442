/*
 * Collects serializer registrations into four maps keyed by class reference, with the polymorphic
 * map keyed by a base and subclass pair. Each register call passes through put, so its overwrite
 * flag decides whether a new value replaces an existing entry or the first one stays.
 */
package modulebuilder

import reflect.types.ClassRef
import serial.Serializer

class ModuleBuilder {
    val contextual = HashMap<ClassRef?, Any>()
    val polymorphic = HashMap<Pair<ClassRef?, ClassRef?>, Serializer?>()
    val defaultSerializers = HashMap<ClassRef?, Function1<*, *>?>()
    val defaultDeserializers = HashMap<ClassRef?, Function1<*, *>?>()

    /**
     * With overwrite false, the first value stored for a key stays; a key stored with a null value
     * still counts as present, so it is kept too.
     */
    private fun <K, V> put(map: HashMap<K, V>, key: K, value: V, overwrite: Boolean) {
        if (overwrite || key !in map) map[key] = value
    }

    fun registerContextual(kClass: ClassRef?, provider: Any, overwrite: Boolean) = put(contextual, kClass, provider, overwrite)

    fun registerPolymorphic(base: ClassRef?, sub: ClassRef?, serializer: Serializer?, overwrite: Boolean) =
        put(polymorphic, base to sub, serializer, overwrite)

    fun registerDefaultSerializer(base: ClassRef?, provider: Function1<*, *>?, overwrite: Boolean) =
        put(defaultSerializers, base, provider, overwrite)

    fun registerDefaultDeserializer(base: ClassRef?, provider: Function1<*, *>?, overwrite: Boolean) =
        put(defaultDeserializers, base, provider, overwrite)
}

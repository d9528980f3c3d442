/*
 * Declares the callbacks that report contextual, polymorphic and default registrations, plus two
 * wrappers that hold a serializer or a provider function.
 */
package modules

import reflect.types.ClassRef
import serial.Serializer

interface ModuleCollector {
    fun contextual(kClass: ClassRef?, sClass: Serializer)
    fun contextual(kClass: ClassRef, serializer: Function1<*, *>?)
    fun polymorphic(kClass: ClassRef?, subClass: ClassRef?, tSerializer: Serializer?)
    fun polymorphicDefaultSerializer(kClass: ClassRef?, value: Function1<*, *>?)
    fun polymorphicDefaultDeserializer(kClass: ClassRef?, value: Function1<*, *>?)
}

class ArglessProvider(val serializer: Serializer)

class TypedProvider(val provider: Function1<*, *>?)

/*
 * An empty marker interface, used as the serializer type in registrations.
 */
package serial

interface Serializer

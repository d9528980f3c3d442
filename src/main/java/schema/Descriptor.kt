/*
 * Holds only the serial name given at construction.
 */
package schema

class Descriptor(val serialName: String)

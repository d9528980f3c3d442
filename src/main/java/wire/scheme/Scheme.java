/*
 * Reads a struct from, or writes it to, a protocol.
 */
package wire.scheme;

public interface Scheme {
    void read(Protocol protocol, Struct struct) throws SkipDepthException;

    void write(Protocol protocol, Struct struct) throws SkipDepthException;
}

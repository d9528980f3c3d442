/*
 * Marker type that the schemes read and write; it declares no members.
 */
package wire.scheme;

public interface Struct {
}

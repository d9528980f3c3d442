/*
 * Raised with a message, as validate does; catchable as SkipDepthException.
 */
package wire.scheme;

public class ProtocolException extends SkipDepthException {
    public ProtocolException(String message) {
        super(message);
    }
}

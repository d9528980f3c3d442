/*
 * A checked exception carrying only a message.
 */
package wire.scheme;

public class SchemeException extends Exception {
    public SchemeException(String message) {
        super(message);
    }
}

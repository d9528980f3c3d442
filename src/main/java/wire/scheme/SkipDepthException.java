package wire.scheme;

/** What the schemes throw; ProtocolException is the kind for bad or missing fields. */
public class SkipDepthException extends SchemeException {
    public SkipDepthException(String message) {
        super(message);
    }
}

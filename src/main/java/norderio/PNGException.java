package norderio;

/**
 * A PNG-specific ImageException, with or without a detail message.
 */
public class PNGException extends ImageException {

    public PNGException() {
    }

    public PNGException(String detail) {
        super(detail);
    }
}

/*
 * Base app exception for config update failures; one constructor supplies a fixed parse-failure
 * message for a cause.
 */
package app.config.update;

import app.core.AppException;

public class ConfigUpdateException extends AppException {
    
    /**
     * The int parameter is not stored and only tells this message-only constructor apart from the
     * others.
     */
    public ConfigUpdateException(String message, int ignored) {
        super(message);
    }
    
    public ConfigUpdateException(Throwable cause) {
        super("Unable to parse config update message.", cause);
    }
    
    public ConfigUpdateException(String message, Exception cause) {
        super(message, cause);
    }
    
}

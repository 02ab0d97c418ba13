/*
 * Its constructors all pass a message to ConfigUpdateException, some also a cause.
 */
package app.config.update;

/**
 * {@link ConfigUpdateException} carrying an error code.
 */
public final class ConfigUpdateStatusException extends ConfigUpdateException {
    
    public final int code;
    
    /**
     * Exception message constructor.
     */
    public ConfigUpdateStatusException(String message) {
        super(message, 0);
        // With no code given, the code is set to -1; every other constructor stores the code it
        // receives.
        this.code = -1;
    }
    
    /**
     * Exception message and cause constructor.
     */
    public ConfigUpdateStatusException(int code, String message, ConfigUpdateStatusException cause) {
        super(message, cause);
        this.code = code;
    }
    
    public ConfigUpdateStatusException(int code, String message) {
        super(message, 0);
        this.code = code;
    }
    
    public ConfigUpdateStatusException(int code, String message, int ignored) {
        super(message, 0);
        this.code = code;
    }
    
}

package app.config2;

/** Holds a shared default {@link AppConfig}. */
public abstract class ConfigDefaults {
    public static final AppConfig defaultInstance = new AppConfig();
}

package app.config;

public abstract class SharedHolder {
    public static final Settings instance = new Settings();
}

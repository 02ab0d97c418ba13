package app.config;

public abstract class ConfigHolder {
    public static final AppConfig instance = new AppConfig();
}

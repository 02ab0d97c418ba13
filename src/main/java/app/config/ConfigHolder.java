package app.config;

public abstract class ConfigHolder {
    public static final AppConfig instance = new AppConfig();
    public static final kotlin.random.Random shared = kotlin.random.Random.Default;
}

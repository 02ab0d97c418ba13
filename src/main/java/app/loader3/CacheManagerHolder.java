package app.loader3;

/** Holds the one CacheManager, made when the class loads. */
public abstract class CacheManagerHolder {

    public static final CacheManager instance = new CacheManager();

}

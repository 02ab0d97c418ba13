package app.router;

/** Holds the one ScreenRouter, made when the class loads. */
public abstract class RouterHolder {

    public static final ScreenRouter instance = new ScreenRouter();

}

package app.config3;

public abstract class Defaults {

    public static final Hasher instance = new Hasher();

}

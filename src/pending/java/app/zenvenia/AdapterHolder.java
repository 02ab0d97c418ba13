package app.zenvenia;

public abstract class AdapterHolder {

    public static final EmptyAdapter emptyAdapter = new EmptyAdapter();
}

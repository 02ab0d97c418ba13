package app.zenvenia;

public abstract class AdapterHolder {

    public static final DatabaseHolder instance = new DatabaseHolder();
}

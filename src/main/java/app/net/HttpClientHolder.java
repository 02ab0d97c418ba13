package app.net;

/** Holds the one HttpClient, made when the class loads. */
public abstract class HttpClientHolder {

    public static final HttpClient instance = new HttpClient();

}

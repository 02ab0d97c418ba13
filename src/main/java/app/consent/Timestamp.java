package app.consent;

public final class Timestamp {
    public final long createdAt = System.currentTimeMillis();
}

package app.pdf.viewer;

import app.callback.TaskCallback;

public final class NoOpCallback extends TaskCallback {

    public final int kind;

    public NoOpCallback() {
        this(0);
    }

    public NoOpCallback(int kind) {
        this.kind = kind;
    }
}

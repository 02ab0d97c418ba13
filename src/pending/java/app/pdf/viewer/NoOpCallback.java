package app.pdf.viewer;

import app.callback.TaskCallback;

public final class NoOpCallback extends TaskCallback {
}

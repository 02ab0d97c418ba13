package app.launch;

import app.loader.LoadCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class BoolContinuation extends LoadCallback {
    public final CancellableContinuation continuation;

    public BoolContinuation(CancellableContinuationImpl continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onResult(boolean adId, boolean adPackage, String adType) {
        int kind = this.kind;
        Continuation continuation = this.continuation;
        switch (kind) {
            case 1:
                continuation.resumeWith(true);
                break;
            case 2:
                continuation.resumeWith(true);
                break;
            case 3:
                continuation.resumeWith(true);
                break;
            case 4:
                continuation.resumeWith(true);
                break;
            default:
                continuation.resumeWith(true);
                break;
        }
    }

    @Override
    public void onFailure(Throwable adList) {
        int kind = this.kind;
        Continuation continuation = this.continuation;
        switch (kind) {
            case 1:
                continuation.resumeWith(false);
                break;
            case 2:
                continuation.resumeWith(false);
                break;
            case 3:
                continuation.resumeWith(false);
                break;
            case 4:
                continuation.resumeWith(false);
                break;
            default:
                continuation.resumeWith(false);
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    public final int kind;
}

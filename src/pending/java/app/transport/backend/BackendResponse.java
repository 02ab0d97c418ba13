/*
 * Value object for a backend's reply: a status code and how long to wait before the next request,
 * with equals, hashCode and toString over both fields.
 */
package app.transport.backend;

import app.helpers.PathHelper;

import app.status.StatusNames;

public final class BackendResponse {
    
    public final int status;
    public final long nextRequestWaitMillis;
    
    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 is rejected with NullPointerException("Null status"), so any instance
        // holds a non-zero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse that = (BackendResponse) obj;
        return PathHelper.areEqual(this.status, that.status)
                && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    
    @Override
    public int hashCode() {
        // The hash mixes the status's ordinal with 1000003, then XORs in the wait folded to an int
        // from both halves; for example a wait of 2^32 + 5 folds to 1 XOR 5 = 4.
        int result = (PathHelper.ordinalOf(this.status) ^ 1000003) * 1000003;
        long value = this.nextRequestWaitMillis;
        return result ^ (int) (value ^ (value >>> 32));
    }
    
    @Override
    public String toString() {
        return "BackendResponse{" +
                "status=" + StatusNames.nameOf(this.status) +
                ", nextRequestWaitMillis=" +
                this.nextRequestWaitMillis +
                "}";
    }
    
}

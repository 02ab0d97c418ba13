/*
 * Wraps one MessageDigest and exposes, through StateTracked, a StateChecker created per instance
 * and returned unchanged.
 */
package app.imagecache;

import java.security.MessageDigest;

import poolutil.StateChecker;
import poolutil.StateTracked;

public final class SafeKeyHasher implements StateTracked {
    public final StateChecker pool = new StateChecker();
    public final MessageDigest messageDigest;

    public SafeKeyHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final StateChecker getStateChecker() {
        return pool;
    }
}

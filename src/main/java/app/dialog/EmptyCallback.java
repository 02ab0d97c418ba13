/*
 * Subclasses AdShowCallback with only a no-argument constructor, so it adds no behaviour of its
 * own.
 */
package app.dialog;

import app.ads.AdShowCallback;

public final class EmptyCallback extends AdShowCallback {
   public EmptyCallback() {
      super();
   }
}

package app.dialog;

import app.strings.StringDecoder;

/**
 * Adds nothing to StringDecoder; used as a no-op callback instance.
 */
public final class EmptyCallback extends StringDecoder {
   public EmptyCallback() {
      super();
   }
}

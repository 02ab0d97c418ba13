/*
 * Holds one shared EventTracker in a static field, created once when the class loads.
 */
package app.enums;

public abstract class HandlerHolder {

    public static final EventTracker handler = new EventTracker();

}

/*
 * Holds one shared Constants instance in a static field, created once when the class loads.
 */
package app.shared;

import config.Constants;

public final class Instances {

    public static final Constants collector = new Constants();

}

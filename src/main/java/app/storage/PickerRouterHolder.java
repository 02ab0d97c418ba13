/*
 * Holds one PickerRouter, made when the class loads and shared by every caller.
 */
package app.storage;

public abstract class PickerRouterHolder {
    public static final PickerRouter instance = new PickerRouter();
}

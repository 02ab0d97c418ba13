/*
 * Exposes the CoreHolder-created Registry, whose coroutine scope is built once, when that instance
 * is constructed.
 */
package app.core;

import app.coroutines.CoroutineScopesKt;

import rg.e0_2;

import wg.e_2;

public final class Registry {

    public static final Registry shared = CoreHolder.core;

    /** Scope shared across the application. */
    public final e_2 scope =
            CoroutineScopesKt.createScope(e0_2.b);

}

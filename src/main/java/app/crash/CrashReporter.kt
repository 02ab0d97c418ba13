package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** The crash shield around the app's copied Facebook event code: handed on to Facebook's CrashShieldHandler. */
object CrashReporter {
    @JvmStatic
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun handleThrowable(owner: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)
}

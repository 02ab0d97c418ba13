package app.util

import android.app.Activity
import app.core.IntentHelper
import kotlin.reflect.KClass

/** Starts the screen [screen] from [from]; with [finish], [from] closes. */
fun launchActivity(screen: KClass<out Activity>, from: Activity, finish: Boolean) {
    IntentHelper.start(IntentHelper.intentFor(screen.java), from, finish)
}

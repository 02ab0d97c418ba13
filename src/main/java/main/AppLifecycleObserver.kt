package main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rennelio.all.core.AllRenneLio

/** Follows whether the app is in the foreground (some jobs, like popups, run only in the background). */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AllRenneLio.inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        AllRenneLio.inForeground = false
    }
}

package app.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** `launch(block = job)` for a coroutine body that the shrunk code holds as a plain two-argument function. */
fun CoroutineScope.launch(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
    CoroutineUtils.launch(this, null, block, 3)

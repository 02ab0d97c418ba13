package app.language.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

internal class CreationExtrasLambda(
    private val ownerClass: ComponentActivity,
    private val kind: Int,
) : Function0<Any> {
    fun extras(): CreationExtras {
        return ownerClass.defaultViewModelCreationExtras
    }

    override fun invoke(): Any {
        return extras()
    }
}

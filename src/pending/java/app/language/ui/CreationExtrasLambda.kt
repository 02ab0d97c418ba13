package app.language.ui

import androidx.lifecycle.viewmodel.CreationExtras
import b.o_2

internal class CreationExtrasLambda(
    private val ownerClass: o_2,
    private val kind: Int,
) : Function0<Any> {
    fun extras(): CreationExtras {
        return ownerClass.defaultViewModelCreationExtras
    }

    override fun invoke(): Any {
        return extras()
    }
}

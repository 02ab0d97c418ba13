package app.language.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

internal class OwnerFactoryLambda(
    private val ownerClass: ComponentActivity,
    private val kind: Int,
) : Function0<Any> {
    fun factory(): ViewModelProvider.Factory {
        return ownerClass.defaultViewModelProviderFactory
    }

    fun store(): ViewModelStore {
        return ownerClass.viewModelStore
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> factory()
            1 -> store()
            2 -> factory()
            3 -> store()
            4 -> factory()
            5 -> store()
            6 -> factory()
            7 -> store()
            8 -> factory()
            9 -> store()
            10 -> factory()
            11 -> store()
            12 -> factory()
            13 -> store()
            14 -> factory()
            15 -> store()
            16 -> factory()
            17 -> store()
            18 -> factory()
            19 -> store()
            20 -> factory()
            21 -> store()
            22 -> factory()
            23 -> store()
            24 -> factory()
            25 -> store()
            26 -> factory()
            27 -> store()
            28 -> factory()
            else -> store()
        }
    }
}

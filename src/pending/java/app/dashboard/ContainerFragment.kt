package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.a_2
import base.DialogContent
import app.binding.DashboardBinding
import com.facebook.appevents.h_2

class ContainerFragment : DialogContent<DashboardBinding>() {

    init {
        h_2.d(this, ItemViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory })
    }


    override fun trackScreenView() {

    }

    override fun startObservers() {

    }

    override fun setupRecyclerViews() {

    }

    override fun setupClickListeners() {

    }

    override fun initViews() {
        val myFragment = DashboardFragment()

        val transaction: a_2 = a_2(childFragmentManager)
        transaction.d(myFragment, DashboardFragment::class.java.name)
        transaction.f()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DashboardBinding {
        return DashboardBinding.inflate(inflater, container)
    }

}

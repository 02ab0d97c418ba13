package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.rennelio.all.R
import base.DialogContent
import app.binding.DashboardBinding
import androidx.fragment.app.createViewModelLazy

class ContainerFragment : DialogContent<DashboardBinding>() {

    init {
        createViewModelLazy(ItemViewModel::class,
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
        // A recreated page gets its dashboard back from the fragment manager.
        if (childFragmentManager.findFragmentByTag(DashboardFragment::class.java.name) != null) return
        val myFragment = DashboardFragment()

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.home_search_container, myFragment, DashboardFragment::class.java.name)
        transaction.commit()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DashboardBinding {
        return DashboardBinding.inflate(inflater, container)
    }

}

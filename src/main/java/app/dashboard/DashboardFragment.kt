package app.dashboard

import adapter.ItemAdapter
import app.support.Analytics.Companion.logEvent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.DialogContent as BaseFragment
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as ResultContract
import databinding.FragmentDashboardBinding
import dialogs.SettingsDialog
import guide.BuildException
import guide.Guide
import guide.GuideConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.main.actions.MainViewModel
import app.permission.PermissionRequester as PermissionHelper
import app.storage.LongPref
import app.strings.StringDecoder
import tasks.DelayedAction as DelayedTask
import tour.GuideBuilder
import tutorial.OffsetComponent
import tutorial.TextComponent
import app.files.util.AppHelpers
import com.rennelio.all.R
import kotlin.reflect.KProperty

class DashboardFragment : BaseFragment<FragmentDashboardBinding>() {

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf()
    }

    val listViewModel: ItemViewModel by activityViewModels()
    val sharedViewModel: MainViewModel by activityViewModels()
    @JvmField
    val adapter = ItemAdapter(0)
    val permissionHelper = PermissionHelper()

    var resultLauncher: ActivityResultLauncher<*>? = null
    @JvmField
    var tourGuide: Guide? = null

    override fun initViews() {
        setupEmptyState()
        setupPermissionSystem()
        handleStartupDialogLogic()
    }

    private fun setupEmptyState() {
        val emptyBinding = binding.emptyState
        emptyBinding.titleText.apply { setText(R.string.empty_dashboard_all); isVisible = true }
        emptyBinding.iconView.apply { setImageResource(R.drawable.ic_delete_all); setOnClickListener(MenuClickListener(this@DashboardFragment, 0)); isVisible = true }
    }

    private fun setupPermissionSystem() {
        val action = PickerAction(this, 0)
        permissionHelper.register(this, action)
        resultLauncher = registerForActivityResult(ResultContract(), ScanResultHandler(this))
    }

    private fun handleStartupDialogLogic() {
        val isFirstRun by LongPref(StringDecoder.decode(""), true)

        if (isFirstRun) {
            if (!PermissionHelper.isGranted(requireActivity())) {
                val settingsDialog = SettingsDialog().apply { onAction = DialogAction(this@DashboardFragment, 2) }
                settingsDialog.show(childFragmentManager)
            }
            var firstRun by LongPref(StringDecoder.decode(""), true)
            firstRun = false
            var updateRunFirst by LongPref(StringDecoder.decode(""), true)
            updateRunFirst = false
        } else {
            val lastShown by LongPref(StringDecoder.decode(""), 0L)
            if (!DateUtils.isToday(lastShown)) {
                lifecycleScope.launchWhenCreated(ShowStartupDialogCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDashboardBinding.inflate(layoutInflater, container, false)

    override fun setupRecyclerViews() {
        binding.recyclerView.adapter = adapter.apply {
            setItems(listViewModel.items)
            setOnItemClickListener(PickerAction(this@DashboardFragment, 1))
        }
        binding.secondaryRecyclerView.adapter = ItemAdapter(listViewModel.secondaryItems.value as List<*>, 1).apply {
            setOnItemClickListener(PickerAction(this@DashboardFragment, 2))
        }
    }

    override fun setupClickListeners() {
        binding.actionButton.setOnClickListener(MenuClickListener(this, 1))
        binding.inputBar.actionContainer.setOnClickListener(DebouncedClickListener(this))
    }

    override fun trackScreenView() {
        logEvent(StringDecoder.decode(""))
    }

    override fun startObservers() {
        lifecycleScope.launch(block = CollectStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showTutorial(isListNotEmpty: Boolean) {
        try {
            // Highlight the main list and attach the settings hint to it
            val builder = GuideBuilder()
            val targetView = binding.recyclerView
            val created = builder.built
            if (created) {
                throw BuildException("Already created. rebuild a new one.")
            }
            val config = builder.configuration
            (config as GuideConfiguration).targetView = targetView
            if (created) {
                throw BuildException("Already created. rebuild a new one.")
            }
            config.alpha = 150
            config.overlayTarget = false

            val paddingLeft = -AppHelpers.dpToPx(16f).toInt()
            if (builder.built) {
                throw BuildException("Already created. rebuild a new one.")
            }
            if (paddingLeft < 0) {
                (builder.configuration as GuideConfiguration).paddingLeft = 0
            }
            (builder.configuration as GuideConfiguration).paddingLeft = paddingLeft

            val paddingRight = -AppHelpers.dpToPx(16f).toInt()
            if (builder.built) {
                throw BuildException("Already created. rebuild a new one.")
            }
            if (paddingRight < 0) {
                (builder.configuration as GuideConfiguration).paddingRight = 0
            }
            (builder.configuration as GuideConfiguration).paddingRight = paddingRight

            val paddingTop = AppHelpers.dpToPx(19f).toInt()
            if (builder.built) {
                throw BuildException("Already created. rebuild a new one.")
            }
            if (paddingTop < 0) {
                (builder.configuration as GuideConfiguration).paddingTop = 0
            }
            (builder.configuration as GuideConfiguration).paddingTop = paddingTop

            val corner = AppHelpers.dpToPx(18f).toInt()
            val built = builder.built
            if (built) {
                throw BuildException("Already created. rebuild a new one.")
            }
            if (corner < 0) {
                (builder.configuration as GuideConfiguration).corner = 0
            }
            val settings = builder.configuration
            (settings as GuideConfiguration).corner = corner
            if (built) {
                throw BuildException("Already created. rebuild a new one.")
            }
            settings.graphStyle = 0
            if (built) {
                throw BuildException("Already created, rebuild a new one.")
            }
            settings.autoDismiss = true

            builder.addComponent(OffsetComponent(0, -15))
            builder.addComponent(TextComponent(getString(R.string.system_settings), DialogAction(this, 3), 1))
            val listener = SheetDismissListener(this, isListNotEmpty)
            if (builder.built) {
                throw BuildException("Already created, rebuild a new one.")
            }
            builder.listener = listener

            val guide = builder.create()
            tourGuide = guide
            guide.show(requireActivity())
        } catch (e: Exception) {
            // Errors while building the tutorial are ignored
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.message
        }
    }

    override fun onResume() {
        super.onResume()
        val promptDismissed by LongPref(StringDecoder.decode(""), false)
        if (!promptDismissed && !sharedViewModel.isDialogVisible) {
            if (PermissionHelper.isGranted(requireActivity())) {
                binding.root.postDelayed(DelayedTask(this, 20), 500L)
            }
        }
    }
}

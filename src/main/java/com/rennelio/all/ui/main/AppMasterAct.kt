package com.rennelio.all.ui.main

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.binding.MainBinding
import app.main.actions.MainLoadCallback
import home.MainPagerAdapter
import app.main.actions.MainViewModel
import app.main.actions.TabClickListener
import app.main.actions.InitialSyncCoroutine
import app.main.actions.SecondSyncCoroutine
import app.main.actions.ThirdSyncCoroutine
import app.main.actions.FourthSyncCoroutine
import app.main.actions.SelectNavItemCoroutine
import app.main.actions.ShowPrefsCoroutine
import app.main.actions.ShowFeedbackCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.router.ScreenRouter
import app.strings.StringDecoder
import app.pdf.viewer.NoOpCallback
import com.rennelio.all.R

class AppMasterAct : BaseActivity<MainBinding>() {

    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            StringDecoder.decode("")
        }

        // Property references of the activity's delegated properties.
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(AppMasterAct::class.java, StringDecoder.decode(""), StringDecoder.decode(""), 0),
            PropertyReference1Impl(AppMasterAct::class.java, StringDecoder.decode(""), StringDecoder.decode(""), 0),
            PropertyReference1Impl(AppMasterAct::class.java, StringDecoder.decode(""), StringDecoder.decode(""), 0)
        )

        @JvmField
        val properties: Array<KProperty<*>> = delegatedProperties

        @JvmStatic
        fun binding(activity: AppMasterAct): MainBinding = activity.binding
    }

    fun binding(): MainBinding = binding

    val viewModel by viewModels<MainViewModel>()
    @JvmField
    var isReady: Boolean = true
    @JvmField
    var isRated: Boolean = false
    @JvmField
    var adsLoaded: Boolean = false
    @JvmField
    var isTabSwitched: Boolean = false
    @JvmField
    var isPaused: Boolean = false
    @JvmField
    var isFirstLaunch: Boolean = false
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.bottomNav.selectedItemId = MainBottomTab.entries[position].menuId
        }
    }

    override fun getStatusBarColor() = ContextCompat.getColor(this, 2131099765)

    override fun createBinding() = MainBinding.inflate(layoutInflater)

    override fun setupContent() {
        binding.bottomNav.apply {
            itemIconTintList = null
            setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.nav_library -> 1
                    R.id.nav_recent -> 2
                    R.id.nav_tools -> 3
                    else -> 0
                }.let {
                    isTabSwitched = true
                    binding.pager.setCurrentItem(it, false)
                }
                true
            }
        }
    }

    override fun setupViews() {
        binding.toolbar.backButton.setOnClickListener(TabClickListener(this, 0))
        binding.toolbar.moreButton.setOnClickListener(TabClickListener(this, 1))
    }

    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.languageEvent.collectLatest { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.ratingOnceFired.collectLatest { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.warmUpEvent.collectLatest { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.currentNavId.collectLatest {
                    if (isTabSwitched) {
                        isTabSwitched = false
                        return@collectLatest
                    }
                    binding.bottomNav.selectedItemId = it ?: R.id.nav_home
                    binding.pager.setCurrentItem(
                        MainBottomTab.entries.first { bid ->
                            bid.menuId == it
                        }.tabId, false
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.prefsToShowEvent.collectLatest { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.feedbackToShowEvent.collectLatest { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.adsLoadEvent.collectLatest { }
            }
        }
        // The start-up jobs: the pager, loading look, navigation and permission state follow the
        // view model's flows; the stored tab is selected; the prompt flags are watched.
        for (job in arrayOf(InitialSyncCoroutine(this, null), SecondSyncCoroutine(this, null), ThirdSyncCoroutine(this, null),
                FourthSyncCoroutine(this, null), SelectNavItemCoroutine(this, null), ShowPrefsCoroutine(this, null), ShowFeedbackCoroutine(this, null))) {
            lifecycleScope.launchWhenCreated(job as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun setupScreen() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        MainPagerAdapter(this).also {
            binding.pager.apply {
                isUserInputEnabled = false
                offscreenPageLimit = 2
                adapter = it
                registerOnPageChangeCallback(pageChangeListener)
            }
        }
        ScreenRouter.open(
            this,
            StringDecoder.decode(""),
            MainLoadCallback(this, 0),
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )
        ScreenRouter.open(this, StringDecoder.decode(""), NoOpCallback(), null)
    }

}

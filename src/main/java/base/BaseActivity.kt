package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import locale.LocaleManager

/**
 * The one base of every screen: it inflates the screen's binding, shows it, and calls the screen's
 * hooks. The screens override one of four sets of hook names; each set is called in its order.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    open fun createBinding(): B = inflateBinding()

    open fun inflateBinding(): B = throw UnsupportedOperationException("no binding for ${javaClass.name}")

    open fun initViews() {}
    open fun bindData() {}
    open fun setupListeners() {}
    open fun setupObservers() {}

    open fun loadFileFromIntent() {}
    open fun bindListeners() {}
    open fun startObserving() {}
    open fun setupUi() {}

    open fun setupContent() {}
    open fun loadAnimations() {}
    open fun setupViews() {}
    open fun loadData() {}
    open fun observeState() {}
    open fun setupScreen() {}
    open fun initData() {}

    /** The status bar colour; 0 leaves the theme's. */
    open fun getStatusBarColor(): Int = 0

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        getStatusBarColor().takeIf { it != 0 }?.let { window.statusBarColor = it }
        initViews()
        bindData()
        setupListeners()
        setupObservers()
        loadFileFromIntent()
        bindListeners()
        startObserving()
        setupUi()
        setupContent()
        loadAnimations()
        setupViews()
        loadData()
        observeState()
        setupScreen()
        initData()
    }

    /** Starts [T] with [extras] and what [configure] adds to the intent; finishes this screen if [finish]. */
    inline fun <reified T : Activity> switchActivity(
        finish: Boolean = false,
        vararg extras: Pair<String, Any?>,
        configure: Intent.() -> Unit = {}
    ) {
        val intent = Intent(this, T::class.java)
        app.core.IntentHelper.putExtras(intent, extras)
        intent.configure()
        startActivity(intent)
        if (finish) finish()
    }
}

/*
 * Base for fragments that build their view from a view binding and then run a fixed series of
 * empty hooks that subclasses override. onCreateView inflates through createBinding, which
 * defaults to inflateBinding, keeps the result and returns its root. onViewCreated then calls
 * every hook once, in declared order, so a hook can use binding and whatever earlier hooks set up.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The one base of the app's fragments: it inflates the fragment's binding and calls the fragment's
 * hooks once its view exists. The fragments override one of several sets of hook names.
 */
abstract class DialogContent<B : ViewBinding> : Fragment() {
    /**
     * Held as the untyped ViewBinding so createBinding may return any binding; it stays null until
     * onCreateView runs.
     */
    private var current: ViewBinding? = null

    /**
     * Unchecked cast: a binding of another type than B fails only where a member is used.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = current as B

    /**
     * A subclass must override this or inflateBinding, else onCreateView throws
     * UnsupportedOperationException.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding =
        throw UnsupportedOperationException("no binding for ${javaClass.name}")

    open fun restoreArguments() {}
    open fun initViews() {}
    open fun initData() {}
    open fun setupRecyclerViews() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun initListeners() {}
    open fun loadData() {}
    open fun observeState() {}
    open fun initObservers() {}
    open fun startObservers() {}
    open fun trackScreen() {}
    open fun trackScreenView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        current = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restoreArguments runs first and trackScreenView last; moving a hook changes what it can
        // rely on.
        restoreArguments()
        initViews()
        initData()
        setupRecyclerViews()
        setupListeners()
        setupClickListeners()
        initListeners()
        loadData()
        observeState()
        initObservers()
        startObservers()
        trackScreen()
        trackScreenView()
    }
}

package com.rennelio.all.ui.list

import androidx.activity.viewModels
import base.BaseActivity
import app.browse.DocumentFragment
import app.browse.DocumentViewModel
import databinding.FilesListBinding
import app.router.ScreenRouter
import app.strings.StringDecoder
import android.app.Activity
import app.core.IntentHelper
import com.rennelio.all.R

class FilesListAct : BaseActivity<FilesListBinding>() {

    companion object helper {
        init {
            // Decoded when the class loads; the result is not kept.
            StringDecoder.decode("")
        }

        /** Opens the list of the documents of [type]. */
        fun showListDialog(type: Int, ready: Boolean, activity: Activity) {
            val intent = IntentHelper.intentFor(FilesListAct::class.java)
            intent.putExtra(StringDecoder.decode(""), ready)
            intent.putExtra(StringDecoder.decode(""), type)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<DocumentViewModel>()

    override fun createBinding() = FilesListBinding.inflate(layoutInflater)

    override fun setupContent() {
        // A recreated screen gets its list back from the fragment manager.
        if (supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.name) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.files_list_container, DocumentFragment(), DocumentFragment::class.java.name)
            .commit()
    }

    override fun setupViews() {
    }

    override fun loadData() {
    }

    override fun setupScreen() {
        ScreenRouter.show(this, StringDecoder.decode(""), { finish() })
        viewModel.apply {
            intent?.apply {
                documentId = getIntExtra(StringDecoder.decode(""), documentId)
                ready = getBooleanExtra(StringDecoder.decode(""), ready)
            }
        }
    }

}

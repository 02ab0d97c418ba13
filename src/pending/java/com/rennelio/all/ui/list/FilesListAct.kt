package com.rennelio.all.ui.list

import androidx.activity.viewModels
import base.BaseActivity
import app.browse.DocumentFragment
import app.browse.DocumentViewModel
import databinding.FilesListBinding
import app.router.ScreenRouter
import app.strings.StringDecoder

class FilesListAct : BaseActivity<FilesListBinding>() {

    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            StringDecoder.decode("")
        }
    }

    private val viewModel by viewModels<DocumentViewModel>()

    override fun createBinding() = FilesListBinding.inflate(layoutInflater)

    override fun setupContent() {
        supportFragmentManager.beginTransaction()
            .add(DocumentFragment(), DocumentFragment::class.java.name)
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

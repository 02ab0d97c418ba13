/*
 * Feedback screen that builds its own binding from the feedback layout and, on send, hands the
 * trimmed text to a mail app. createBinding finds the bar, text field and button. setupViews, run
 * by the base screen's onCreate, sets up the bar and wires the back icon and the send button. send
 * checks the text and either shows a prompt or starts a chooser and closes the screen.
 */
package com.rennelio.all.ui.app.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.EmptyStateBinding
import base.BaseActivity
import com.rennelio.all.R

/** The feedback screen: the user writes what is wrong and sends it by mail; an empty text is not sent. */
class AppFeedbackAct : BaseActivity<AppFeedbackAct.Binding>() {
    /**
     * Hand-written binding for the four views the screen uses; getRoot is what the base screen
     * shows.
     */
    class Binding(
        val root: ConstraintLayout,
        val bar: EmptyStateBinding,
        val text: AppCompatEditText,
        val send: AppCompatButton
    ) : ViewBinding {
        override fun getRoot(): View = root
    }

    override fun createBinding(): Binding {
        // Each lookup is asserted non-null, so a layout without one of these ids fails while the
        // screen is created.
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        return Binding(
            view as ConstraintLayout,
            EmptyStateBinding.bind(view.findViewById<View>(R.id.feedback_bar)!!),
            view.findViewById<AppCompatEditText>(R.id.feedback_text)!!,
            view.findViewById<AppCompatButton>(R.id.feedback_send)!!
        )
    }

    override fun setupViews() {
        binding.bar.navigatePanel.visibility = View.GONE
        binding.bar.title.visibility = View.VISIBLE
        binding.bar.title.setText(R.string.settings_feedback)
        binding.bar.icon.setOnClickListener { finish() }
        binding.send.setOnClickListener { send() }
    }

    /** Hands a non-empty feedback text to a mail app and closes; an empty one only asks for text. */
    fun send(): Boolean {
        // Whitespace-only input, e.g. three spaces, trims to empty and counts as no text.
        val text = binding.text.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            return false
        }
        // A bare mailto: URI leaves the recipient to the user; the app name fills the subject.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.settings_feedback)))
        // The screen closes as soon as the chooser starts, whether or not the mail is sent.
        finish()
        return true
    }
}

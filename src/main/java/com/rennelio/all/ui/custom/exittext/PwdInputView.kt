/*
 * Horizontal layout holding a single-line text field that fills the width and an eye icon at its
 * end. Tapping the icon flips isPasswordVisible through setPasswordVisible, which swaps the
 * field's input type between hidden and visible password. A text watcher forwards each finished
 * edit to the action set by setDoAfterTextChanged.
 */
package com.rennelio.all.ui.custom.exittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

/** A password field with an eye button that shows or hides what was typed. */
class PwdInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val editText: AppCompatEditText = AppCompatEditText(context)

    /**
     * A second name for the same field, not a second view.
     */
    @JvmField
    val inputField: AppCompatEditText = editText

    @JvmField
    val toggleButton: AppCompatImageView = AppCompatImageView(context)

    /**
     * Starts false to match the hidden input type set in init; change it only through
     * setPasswordVisible so the flag and the input type agree.
     */
    var isPasswordVisible: Boolean = false
        private set

    private var afterTextChanged: ((Editable?) -> Any?)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText.isSingleLine = true
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Null until a caller sets an action, so earlier edits go unreported; only the
                // last action set is kept.
                afterTextChanged?.invoke(s)
            }
        })
        // Zero width with weight 1 makes the field take whatever the icon leaves.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        toggleButton.setImageResource(android.R.drawable.ic_menu_view)
        toggleButton.setOnClickListener { setPasswordVisible(!isPasswordVisible) }
        addView(toggleButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the typed text in clear when [visible], else as dots; the cursor stays at the end. */
    fun setPasswordVisible(visible: Boolean) {
        isPasswordVisible = visible
        editText.inputType = InputType.TYPE_CLASS_TEXT or if (visible) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // After the input type changes, the cursor is placed after the last character, e.g. at 8
        // for eight characters; an empty field gives 0.
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun getPasswordText(): String = editText.text?.toString() ?: ""

    fun setDoAfterTextChanged(action: (Editable?) -> Any?) {
        afterTextChanged = action
    }
}

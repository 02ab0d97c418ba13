/*
 * Kotlin shorthands that pass a view, with an optional animation, or a string resource id on to
 * AppHelpers.
 */
package extensions

import android.view.View
import android.view.animation.Animation
import app.files.util.AppHelpers

fun View.hide() = AppHelpers.hide(this)

fun View.hideView(anim: Animation?) = AppHelpers.hideView(this, anim)

fun View.showView(anim: Animation?) = AppHelpers.showView(this, anim)

fun showToast(res: Int) = AppHelpers.showToast(res)

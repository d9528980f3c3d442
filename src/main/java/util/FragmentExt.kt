/*
 * Fragment helpers: a toast through ToastUtils, and navigation that starts an activity with a
 * bundle as its extras.
 */
package util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import toast.ToastUtils

fun Fragment.showToast(message: String?) = ToastUtils.showToast(this, message)

/** Opens [target] with [bundle] as its extras. */
fun Fragment.navigate(bundle: Bundle, target: Class<*>) =
    startActivity(Intent(requireContext(), target).putExtras(bundle))

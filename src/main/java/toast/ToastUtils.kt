/*
 * Shows short toasts from a context or from a fragment's context, and starts an activity from a
 * fragment with a bundle as its extras.
 */
package toast

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import util.navigate

object ToastUtils {
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, message: String?) = show(context, message)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun showToast(fragment: Fragment, message: String?) = show(fragment.requireContext(), message)

    fun showMessage(fragment: Fragment, message: String?) = show(fragment.requireContext(), message)

    fun startActivity(fragment: Fragment, bundle: Bundle, target: Class<*>) = fragment.navigate(bundle, target)
}

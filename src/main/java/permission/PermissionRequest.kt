/*
 * Registers a one-shot launcher on the activity's result registry under a nanoTime-based key,
 * fresh per call, launches it with the list and unregisters it when the answer arrives.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Asks for [permissions] at once; the callback gets whether all of them were granted. */
class PermissionRequest(private val activity: ComponentActivity) {
    val permissions = ArrayList<String>()

    fun request(callback: (Boolean) -> Unit) {
        // lateinit lets the result callback unregister the very launcher it belongs to.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("permission_" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // An empty result map also gives true, since all holds for no entries.
            callback(result.values.all { it })
        }
        launcher.launch(permissions.toTypedArray())
    }
}

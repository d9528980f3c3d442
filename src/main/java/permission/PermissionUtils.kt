/*
 * Wraps a permission array in a mutable list and tests list membership.
 */
package permission

object PermissionUtils {
    fun asList(permissions: Array<String>) = arrayListOf(*permissions)

    fun containsPermission(permissions: List<String>, permission: String) = permission in permissions
}

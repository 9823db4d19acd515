// Stand-in for EzPermission (com.androidisland.ezpermission), which no registry reachable here
// serves. Written from the app's calls (SearchAddressActivity): EzPermission.isGranted(ctx, perm),
// EzPermission.with(activity).permissions(p1, p2).request { granted, denied, permanentlyDenied -> },
// EzPermission.appDetailSettingsIntent(ctx).
package com.androidisland.ezpermission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object EzPermission {
    private val requests = AtomicInteger()

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun with(activity: ComponentActivity): Request = Request(activity)

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    @JvmStatic
    fun appDetailSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    class Request internal constructor(private val activity: ComponentActivity) {
        private var permissions: Set<String> = emptySet()

        fun permissions(vararg permissions: String): Request = apply { this.permissions = linkedSetOf(*permissions) }

        /**
         * Asks the system for the permissions not yet granted (none asked when all are), then
         * reports each permission as granted, denied (the user may be asked again), or
         * permanently denied (the system will not ask again).
         */
        fun request(callback: (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit) {
            val asked = permissions
            val missing = asked.filterNot { isGranted(activity, it) }
            if (missing.isEmpty()) {
                callback(asked, emptySet(), emptySet())
                return
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "EzPermission#" + requests.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                val granted = asked.filter { isGranted(activity, it) || result[it] == true }.toSet()
                val refused = asked - granted
                val denied = refused.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }.toSet()
                callback(granted, denied, refused - denied)
            }
            launcher.launch(missing.toTypedArray())
        }
    }
}

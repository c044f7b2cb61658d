/*
 * Runs a block once the activity holds a permission, asking for it first when it is missing. When
 * the permission is not held, the coroutine suspends while a one-off launcher requests it. The
 * block runs only if the permission is granted. The media image permission is READ_MEDIA_IMAGES
 * from API 33 and READ_EXTERNAL_STORAGE below.
 */
package com.lansadex.lib_base.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PermissionUtils {
    private val requestSeq = AtomicInteger()

    suspend fun doOnHasCameraPermission(activity: FragmentActivity, block: () -> Unit) =
        doOnHasPermission(activity, Manifest.permission.CAMERA, block)

    val mediaImagePermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    suspend fun doOnHasMediaImagePermission(activity: FragmentActivity, block: () -> Unit) =
        doOnHasPermission(activity, mediaImagePermission, block)

    private suspend fun doOnHasPermission(activity: FragmentActivity, permission: String, block: () -> Unit) {
        val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ||
            suspendCancellableCoroutine { cont ->
                lateinit var launcher: ActivityResultLauncher<String>
                // Registering on the registry directly, under a unique key from requestSeq, works
                // even after the activity has started. The launcher unregisters itself when the
                // answer arrives and resumes the coroutine with it.
                launcher = activity.activityResultRegistry.register(
                    "permission#${requestSeq.getAndIncrement()}", RequestPermission()
                ) {
                    launcher.unregister()
                    cont.resume(it)
                }
                launcher.launch(permission)
            }
        if (granted) block()
    }
}

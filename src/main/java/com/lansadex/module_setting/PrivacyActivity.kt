/*
 * Shows whether two runtime permissions are granted, one line each, and offers a button to this
 * app's page in system settings where they can be changed.
 */
package com.lansadex.module_setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.utils.PermissionUtils

@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        findViewById<Button>(R.id.btn_privacy_settings).setOnClickListener {
            // The package URI built from packageName selects this app's own details page.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }

    // Refreshed on every return, e.g. from the system settings.
    override fun onResume() {
        super.onResume()
        showState(R.id.tv_privacy_camera, R.string.setting_perm_camera, Manifest.permission.CAMERA)
        // Which media permission is checked follows PermissionUtils.mediaImagePermission.
        showState(R.id.tv_privacy_media, R.string.setting_perm_media, PermissionUtils.mediaImagePermission)
    }

    /**
     * Builds one status line: the permission's display name from nameId plus the granted or denied
     * string, placed into setting_perm_state. The check is live with nothing cached; e.g. a camera
     * permission revoked in settings reads as denied when the screen resumes.
     */
    private fun showState(viewId: Int, nameId: Int, permission: String) {
        val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        val state = getString(if (granted) R.string.setting_granted else R.string.setting_denied)
        findViewById<TextView>(viewId).text = getString(R.string.setting_perm_state, getString(nameId), state)
    }
}

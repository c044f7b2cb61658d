/*
 * Fills the about screen with the app's label and its version name, read from this package's own
 * PackageInfo.
 */
package com.lansadex.module_setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/setting/route/ABOUT_US_PAGE")
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TextView>(R.id.tv_about_name).text = applicationInfo.loadLabel(packageManager)
        // Flags 0 asks for only the basic package info; the name is then placed into the
        // setting_version format string.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tv_about_version).text = getString(R.string.setting_version, versionName)
    }
}

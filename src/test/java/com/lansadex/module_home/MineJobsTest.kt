/*
 * Robolectric tests that open MainActivity, switch to the Mine tab and tap its rows: clearing the
 * cache, opening the about, feedback and privacy pages, and removing ads. Every test starts from
 * mineTab(). click() drains the main looper after each tap, so dialogs and posted work settle
 * before anything is asserted. open() takes the next recorded activity start, checks its target
 * class and builds that page from the same intent. Billing's paid flag is shared static state and
 * is reset after each test.
 */
package com.lansadex.module_home

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.app.MainActivity
import com.lansadex.billing.BillingService
import com.lansadex.lib_base.app.Application
import com.lansadex.module_setting.AboutActivity
import com.lansadex.module_setting.FeedbackActivity
import com.lansadex.module_setting.PrivacyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab's rows, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Cast to the project's Application because the remove-ads test reads isFullVersion from it.
     */
    private val app: Application = RuntimeEnvironment.getApplication() as Application

    // ARouter keeps the first Application it was given; hand it this test's one.
    @Before
    fun initRouter() {
        // In debug mode ARouter rebuilds its route map by scanning classes during init instead of
        // reusing a cached list.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(app)
    }

    @After
    fun unpay() {
        // isPaid is static, so a test that sets it would otherwise leave the next test paid.
        BillingService.isPaid = false
    }

    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tv_tab_mine).performClick()
        // Idling lets the tab switch and any fragment work finish before a row is looked up.
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<TextView>(id).performClick()
        // Posted work from the click, such as showing a dialog, runs here so the caller can assert
        // right away.
        ShadowLooper.idleMainLooper()
    }

    // A row's ARouter path, opened the way the host would open the intent it sends.
    private fun <T : AppCompatActivity> open(row: Int, cls: Class<T>): T {
        click(mineTab(), row)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Robolectric records a start without launching it, so the page is built here from the
        // recorded intent, with its extras intact.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun clearCacheAsksThenEmptiesOnOkOnly() {
        val dirs = listOf(app.cacheDir, app.externalCacheDir!!)
        // The file sits in a subfolder, so the final empty listing passes only if the folder is
        // removed too; both internal and external cache are covered.
        val files = dirs.map { File(it, "t13/a.txt").apply { parentFile!!.mkdirs(); writeText("x") } }
        val main = mineTab()
        click(main, R.id.st_huan_cun)
        // Cancelling first proves the files survive a negative answer before the same dialog is
        // confirmed.
        click(main, R.id.btn_selectNegative)
        assertTrue(files.all { it.exists() })
        click(main, R.id.st_huan_cun)
        assertEquals("您确定要清除缓存吗?", main.findViewById<TextView>(R.id.txt_dialog_tip).text.toString())
        click(main, R.id.btn_selectPositive)
        // The cache folders themselves stay; only their contents must be gone.
        dirs.forEach { assertEquals(0, it.listFiles()!!.size) }
    }

    @Test
    fun aboutFeedbackAndPrivacyOpenTheirPages() {
        val about = open(R.id.st_guan_yu, AboutActivity::class.java)
        assertEquals(app.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_about_name).text.toString())
        assertEquals("版本 1.0", about.findViewById<TextView>(R.id.tv_about_version).text.toString())

        val feedback = open(R.id.st_yi_jian, FeedbackActivity::class.java)
        assertEquals(0, feedback.intent.getIntExtra("position", -1))
        feedback.findViewById<EditText>(R.id.et_feedback).setText("夜里常醒")
        click(feedback, R.id.btn_feedback_send)
        // Feedback goes out as a chooser that wraps an ACTION_SEND carrying the typed text.
        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("夜里常醒", send.getStringExtra(Intent.EXTRA_TEXT))

        // Only the camera is granted, so the privacy page must show camera as granted and images
        // as not granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val privacy = open(R.id.st_yin_si, PrivacyActivity::class.java)
        assertEquals("相机：已授权", privacy.findViewById<TextView>(R.id.tv_privacy_camera).text.toString())
        assertEquals("相册图片：未授权", privacy.findViewById<TextView>(R.id.tv_privacy_media).text.toString())
        click(privacy, R.id.btn_privacy_settings)
        val settings = shadowOf(privacy).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is opened for this app's own package through a package: URI.
        assertEquals("package:com.lansadex.app", settings.dataString)
    }

    @Test
    fun removeAdsBuysWhenUnpaidAndTellsWhenPaid() {
        val main = mineTab()
        click(main, R.id.st_a_d)
        // While unpaid, the tap leaves the app in its limited version and shows no toast, because
        // the purchase is started but never completed here.
        assertFalse(app.isFullVersion)
        assertNull(ShadowToast.getLatestToast())
        BillingService.isPaid = true
        // Once paid, the same row only shows the full-version toast.
        click(main, R.id.st_a_d)
        assertEquals(app.getString(R.string.full_version_tint), ShadowToast.getTextOfLatestToast())
    }
}

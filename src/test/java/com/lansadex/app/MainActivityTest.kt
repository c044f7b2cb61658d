package com.lansadex.app

import android.graphics.Bitmap
import android.view.View
import com.galvivex.module_music.fragment.MusicFragment
import com.lansadex.module_home.ui.HomeFragment
import com.lansadex.module_home.ui.MineFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The README's start command: opens each tab from the launcher and writes its screenshot to target/
 * (real pixels with -Drobolectric.graphicsMode=NATIVE, where the host has that native runtime). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(R.id.tv_tab_home to HomeFragment::class.java, R.id.tv_tab_music to MusicFragment::class.java,
            R.id.tv_tab_mine to MineFragment::class.java)
        File("target/screenshots").mkdirs()
        tabs.forEachIndexed { i, (tab, type) ->
            activity.findViewById<View>(tab).performClick()
            repeat(25) { Thread.sleep(20); ShadowLooper.idleMainLooper() } // lets the music kinds load off the main thread
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
            assertTrue("tab $i shows ${shown}", shown.size == 1 && type.isInstance(shown[0]))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File("target/screenshots/tab$i.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

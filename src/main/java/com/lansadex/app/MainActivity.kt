/*
 * Hosts three tabs, home, music and mine, that swap fragments inside one container. A tab click
 * calls showTab with that tab's index. showTab hides every tab fragment already added, then shows
 * the chosen one or creates and adds it on first use, and recolours the labels. The home and mine
 * fragments come from ARouter by route; the music fragment is constructed directly.
 */
package com.lansadex.app

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivex.module_music.fragment.MusicFragment
import com.lansadex.lib_route.HomeModuleRoute

class MainActivity : AppCompatActivity() {
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The order of these ids sets each tab's index, which both createFragment and the tag
        // tab<i> rely on.
        tabs = listOf(R.id.tv_tab_home, R.id.tv_tab_music, R.id.tv_tab_mine).map { findViewById(it) }
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { showTab(i) } }
        showTab(0)
    }

    private fun createFragment(index: Int): Fragment = when (index) {
        0 -> ARouter.getInstance().build(HomeModuleRoute.HOME_PAGE).navigation() as Fragment
        1 -> MusicFragment()
        else -> ARouter.getInstance().build(HomeModuleRoute.MINE_PAGE).navigation() as Fragment
    }

    // Each tab's fragment is added once (tagged "tab<i>"), then shown or hidden.
    private fun showTab(index: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Tags stay in the FragmentManager, so after the activity is recreated the restored
        // fragments are found here instead of being added a second time.
        tabs.indices.forEach { i -> fm.findFragmentByTag("tab$i")?.let { transaction.hide(it) } }
        val current = fm.findFragmentByTag("tab$index")
        if (current == null) transaction.add(R.id.fl_main_container, createFragment(index), "tab$index")
        else transaction.show(current)
        transaction.commit()
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.pink else R.color.text_gray))
        }
    }
}

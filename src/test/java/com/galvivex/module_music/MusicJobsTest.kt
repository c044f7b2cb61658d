/*
 * Starts MainActivity under Robolectric, switches to the music tab and checks each kind row, then
 * opens one kind and drives its player. musicTab returns the activity with the tab's RecyclerView
 * once the last expected row is bound. row and text read views by adapter position, so only rows
 * that are bound can be asked for. The player test registers a real MusicService binder on the
 * application shadow before the tab opens, so a bindService call for that component receives it.
 */
package com.galvivex.module_music

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvivex.module_music.activity.MusicPlayActivity
import com.galvivex.module_music.room.MusicBean
import com.galvivex.module_music.util.MediaPlayerUtil
import com.google.gson.Gson
import com.lansadex.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

/** The Music tab's kinds from assets/music.db, and playing a kind's songs. */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest {
    /**
     * Expected kinds in adapter order with their song counts; the last index also marks when
     * loading has finished.
     */
    private val kinds = listOf("钢琴" to 3, "轻音乐" to 3, "儿歌" to 2)

    private fun musicTab(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tv_tab_music).performClick()
        // Runs the fragment transaction from the tab click before the fragment is looked up by its
        // tab1 tag.
        ShadowLooper.idleMainLooper()
        val rv = main.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // The kinds are read on Dispatchers.IO
        repeat(100) {
            // Polls up to 100 times at 20 ms, about two seconds, until the last row exists; a
            // slower load falls through and the later assertions fail.
            if (rv.findViewHolderForAdapterPosition(kinds.size - 1) == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return main to rv
    }

    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    private fun text(rv: RecyclerView, i: Int, id: Int) = row(rv, i).findViewById<TextView>(id).text.toString()

    @Test
    fun musicTabListsEachKindWithCountAndImage() {
        val (_, rv) = musicTab()
        assertEquals(kinds.size, rv.adapter!!.itemCount)
        // A tap on a row (it opens the kind) and rows bound again leave the images in turn
        for (tap in 0..1) {
            kinds.forEachIndexed { i, (kind, n) ->
                assertEquals(kind, text(rv, i, R.id.tv_type))
                // The count label is the number followed by a fixed suffix, e.g. 3 becomes 3首助眠音乐.
                assertEquals("${n}首助眠音乐", text(rv, i, R.id.tv_count))
                val image = row(rv, i).findViewById<ImageView>(R.id.iv_img).drawable
                // The image is matched by row index against Constant.musicKindImage, so the row
                // order must follow that list.
                assertEquals("tap $tap row $i", Constant.musicKindImage[i], shadowOf(image).createdFromResId)
            }
            // Tapping row 0 and rebinding every row makes the second pass check that each row
            // still shows its own image.
            row(rv, 0).performClick()
            rv.adapter!!.notifyDataSetChanged()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun kindRowOpensItsSongsThatPlayPauseAndResume() {
        val app = RuntimeEnvironment.getApplication()
        // A service instance created on its own; its onBind binder is what the shadow hands out
        // below.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent()))
        val (main, rv) = musicTab()
        // Row 2 is the last kind, so the opened screen must show that kind's title and its two
        // songs.
        row(rv, 2).performClick()
        // The click only records the intent; the play activity is then built from that same intent
        // and its song list.
        val intent = shadowOf(main).nextStartedActivity
        val songs = Gson().fromJson(intent.getStringExtra(MusicPlayActivity.MUSIC_DATA), Array<MusicBean>::class.java)
        // Gives each song's source a 60-second duration and no preparation delay so the shadow
        // player can prepare and start it.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.oss_file), ShadowMediaPlayer.MediaInfo(60000, 0)) }
        val play = Robolectric.buildActivity(MusicPlayActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("儿歌", play.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("2首助眠音乐", play.findViewById<TextView>(R.id.tv_count).text.toString())
        val list = play.findViewById<RecyclerView>(R.id.rv_music)!!
        assertEquals(listOf("1", "2"), (0..1).map { text(list, it, R.id.tv_position) })
        assertEquals(listOf("数星星", "小兔子"), (0..1).map { text(list, it, R.id.tv_name) })

        // Reads the private player field of the MediaPlayerUtil singleton by reflection, so this
        // depends on that field's name and type.
        val player = MediaPlayerUtil::class.java.getDeclaredField("player")
            .apply { isAccessible = true }.get(MediaPlayerUtil.getInstance()) as MediaPlayer
        val button = play.findViewById<ImageView>(R.id.iv_play)
        // A tap plays that song; a tap on another switches to it
        for (i in listOf(1, 0)) {
            // Taps the second song first, then the first, so the second pass checks switching away
            // from a playing track.
            row(list, i).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(DataSource.toDataSource(songs[i].oss_file), shadowOf(player).dataSource)
            assertEquals(State.STARTED, shadowOf(player).state)
            // Both the looping flag and the play button's selected state must follow a started
            // track.
            assertTrue(player.isLooping && button.isSelected)
            // Only the playing row's name takes the highlight colour; e.g. at i = 1 the expected
            // colours are black, then the highlight.
            assertEquals(listOf(i == 0, i == 1).map { if (it) Color.parseColor("#FF79AE") else Color.BLACK },
                (0..1).map { row(list, it).findViewById<TextView>(R.id.tv_name).currentTextColor })
        }
        // The play button toggles: the first tap pauses and clears the selection, the second
        // resumes and selects again.
        button.performClick()
        assertEquals(State.PAUSED, shadowOf(player).state)
        assertFalse(button.isSelected)
        button.performClick()
        assertEquals(State.STARTED, shadowOf(player).state)
        assertTrue(button.isSelected)
        // The back arrow must finish the play screen.
        play.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(play.isFinishing)
    }
}

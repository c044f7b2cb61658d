/*
 * Shows one category's tracks and drives playback through a bound MusicService. The tracks arrive
 * as a JSON list of MusicBean in the MUSIC_DATA extra. initView parses that list, fills the title,
 * count and adapter, then binds the service. A re-delivered intent parses and replaces the list
 * the same way. Tapping a row loads its decrypt1-processed file path into the service. Until
 * onServiceConnected runs, musicService is null and the play, pause and track calls do nothing.
 */
package com.galvivex.module_music.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.galvivex.module_music.MusicService
import com.galvivex.module_music.adapter.MusicAdapter
import com.galvivex.module_music.databinding.ActivityMusicPlayBinding
import com.galvivex.module_music.room.MusicBean
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.decrypt1
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MusicPlayActivity :
    BaseActivity<BaseViewModel, ActivityMusicPlayBinding>(ActivityMusicPlayBinding::inflate) {
    private var isBound = false
    private lateinit var musicList: List<MusicBean>
    private var musicService: MusicService? = null
    private val musicAdapter by lazy { MusicAdapter() }
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            musicService = (service as MusicService.MusicBinder).getService()
            isBound = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            musicService = null
            isBound = false
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the same parsing as initView, so a new intent replaces the shown list without the
        // activity being recreated.
        intent?.getStringExtra(MUSIC_DATA)?.let {
            musicList = Gson().fromJson(it, object : TypeToken<List<MusicBean>>() {})
            // The title comes from the first track's kind_scd; an empty JSON array makes this
            // index throw.
            binding.tvTitle.text = musicList[0].kind_scd
            binding.tvCount.text = "${musicList.size}首助眠音乐"
            musicAdapter.setNewData(musicList)
        }
    }

    companion object {
        const val MUSIC_DATA = "music_data"
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivPlay.setOnClickListener {
            // The button's selected state is the only play/pause flag: selected means play was
            // last requested, so a tap while selected pauses.
            if (it.isSelected)
                pauseMusic()
            else
                playMusic()
        }
        initAdapter()
        intent.getStringExtra(MUSIC_DATA)?.let {
            musicList = Gson().fromJson(it, object : TypeToken<List<MusicBean>>() {})
            binding.tvTitle.text = musicList[0].kind_scd
            binding.tvCount.text = "${musicList.size}首助眠音乐"
            musicAdapter.setNewData(musicList)
        }
        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later
        // through connection.
        bindService(Intent(this, MusicService::class.java), connection, BIND_AUTO_CREATE)
    }

    private fun initAdapter() {
        binding.rvMusic.adapter = musicAdapter
        musicAdapter.setOnClickListener {
            // The item's oss_file goes through decrypt1 before being used as the media path; a
            // null oss_file throws here.
            setMediaSource(it.oss_file!!.decrypt1())
        }
    }

    private fun setMediaSource(path: String) {
        musicService?.setMediaSource(path)
        // The button is marked selected even when no service is connected yet, so it can show
        // playing while nothing plays.
        binding.ivPlay.isSelected = true
    }

    private fun playMusic() {
        musicService?.continuePlay()
        binding.ivPlay.isSelected = true
    }

    private fun pauseMusic() {
        musicService?.pauseMusic()
        binding.ivPlay.isSelected = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when isBound is set, and clears it so a second call does not unbind again.
        if (isBound) {
            unbindService(connection)
            isBound = false
        }
    }
}

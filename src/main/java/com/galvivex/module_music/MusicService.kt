/*
 * Bound service that hands itself to clients through MusicBinder so an activity can call its
 * methods directly. Each call is forwarded to the player returned by
 * MediaPlayerUtil.getInstance(). onCreate sets that player to loop, and onDestroy stops it.
 */
package com.galvivex.module_music

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.galvivex.module_music.util.MediaPlayerUtil

class MusicService : Service() {
    private val mediaPlayer = MediaPlayerUtil.getInstance()

    inner class MusicBinder : Binder() {
        fun getService(): MusicService {
            return this@MusicService
        }
    }

    private val binder = MusicBinder()

    override fun onBind(intent: Intent): IBinder {
        // 将代表服务的binder对象(当前service)返回给绑定者
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer.setStatusListener {
            LogUtils.d("暂停音乐")

        }
        mediaPlayer.setLooping(true)
    }

    /**
     * The player is reset only while a track is playing, so switching tracks mid-playback clears
     * the old source before the new path is set and started.
     */
    fun setMediaSource(netPath: String) {
        if (mediaPlayer.isPlaying)
            mediaPlayer.reset()
        mediaPlayer.setNetPath(netPath)
        if (!mediaPlayer.isPlaying)
            mediaPlayer.start()
    }

    fun continuePlay() {
        mediaPlayer.resume()
    }

    fun pauseMusic() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
    }
}

package com.galvivex.module_music.util

import android.media.MediaPlayer

/**
 * One MediaPlayer for the whole app; the listener hears false when playback pauses or completes.
 */
class MediaPlayerUtil private constructor() {
    private val player = MediaPlayer()
    private var looping = false
    private var prepared = false
    private var statusListener: ((Boolean) -> Unit)? = null

    val isPlaying: Boolean
        get() = player.isPlaying

    init {
        player.setOnCompletionListener { statusListener?.invoke(false) }
    }

    fun setStatusListener(listener: (Boolean) -> Unit) {
        statusListener = listener
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player.isLooping = looping
    }

    fun reset() {
        player.reset()
        prepared = false
    }

    /**
     * Reset leaves the player idle, so a new source can be set from any state.
     */
    fun setNetPath(path: String) {
        reset()
        player.setDataSource(path)
        player.prepare()
        player.isLooping = looping
        prepared = true
    }

    fun start() {
        player.start()
    }

    fun resume() {
        // Nothing to resume before a source is set
        if (prepared && !player.isPlaying) player.start()
    }

    fun pause() {
        player.pause()
        statusListener?.invoke(false)
    }

    /**
     * Reset rather than MediaPlayer.stop, which fails when nothing was prepared.
     */
    fun stop() {
        reset()
    }

    companion object {
        private val util by lazy { MediaPlayerUtil() }

        fun getInstance() = util
    }
}

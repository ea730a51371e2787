package com.elvalio.revechatsdk.webrtc

import android.content.Context
import android.media.MediaPlayer

import com.elvalio.revechatsdk.R

class RingingPlayer(private val mContext: Context) {

    private lateinit var mediaPlayer: MediaPlayer
    private var isPlaying: Boolean = false

    fun start(loop: Boolean) {
        // Repeated start calls are ignored until stop, so a second player is never started over
        // the first.
        if (isPlaying){
            return;
        }
        isPlaying = true
        mediaPlayer = MediaPlayer.create(mContext, R.raw.ringtone_call)//create a MediaPlayer
        mediaPlayer.isLooping = loop//indicate that we want the ringing tone to loop
        mediaPlayer.start()//start it
    }

    fun stop() {
        if (!isPlaying) {
            return
        }
        if (mediaPlayer.isPlaying)//check if we are currently playing the ringing tone

            mediaPlayer.stop()//stop it

        mediaPlayer.release()//free its native resources
        // Clearing the flag lets the next start create a fresh player.
        isPlaying = false
    }
}

/*
 * Plays one SoundPool id at the given volume on both channels.
 */
package com.zalvato.texas.framework.impl;

import android.media.SoundPool;

import com.zalvato.texas.framework.Sound;

public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Priority 0, no loop, normal rate 1.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}

/*
 * Implements Audio with one SoundPool shared by every Sound it creates: each newSound loads an
 * asset file into the pool and wraps the returned id in an AndroidSound.
 */
package com.zalvato.texas.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalvato.texas.framework.Audio;
import com.zalvato.texas.framework.Sound;

import java.io.IOException;

/**
 * Loads sounds from the assets into a SoundPool.
 */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // The hardware volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 sounds play at once.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception, so the caller fails instead of
            // getting null.
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}

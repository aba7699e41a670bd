/*
 * Creates Sound objects from asset file names; AndroidAudio backs them with a SoundPool.
 */
package com.zalvato.texas.framework;

public interface Audio {
    public Sound newSound(String fileName);
}

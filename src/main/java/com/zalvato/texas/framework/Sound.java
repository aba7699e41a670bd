/*
 * A loaded sound effect; AndroidSound plays a SoundPool id.
 */
package com.zalvato.texas.framework;

public interface Sound {
    /**
     * volume runs from 0 to 1.
     */
    public void play(float volume);
}

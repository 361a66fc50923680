/*
 * Plays short sound effects and looping background music kept in static fields. The effect sounds
 * are assigned by ImageCache, and init must set the game first, because playSFX reads the menu
 * screen's sfo switch.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.gunshooting.GunS;

public class AudioModule {

    public static Music mmain;

    public static Sound click;
    public static Sound shoot;
    public static Sound reload;

    public static GunS game;

    public static void init(GunS usr_game) {
        game = usr_game;
    }

    /**
     * Id 0 plays click at full volume, 1 shoot and 2 reload at 0.8; any other id, or a false sfo,
     * plays nothing.
     */
    public static void playSFX(int sound_id) {
        if(game.menuScreen.sfo) {
            if (sound_id == 0) {
                click.play();
            } else if (sound_id == 1) {
                shoot.play(0.8f);
            } else if (sound_id == 2) {
                reload.play(0.8f);
            }
        }
    }


    public static void playMmain() {
        if(mmain!=null) {
            mmain.setLooping(true);

                mmain.setVolume(0.5f);

            mmain.play();
        }
    }

    public static void pauseMmain() {
        if(mmain!=null) mmain.pause();
    }




}

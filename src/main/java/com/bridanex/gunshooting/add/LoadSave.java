/*
 * Saves the menu's effect and music switches to a preferences store and restores them on load.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.gunshooting.GunS;

public class LoadSave {

    GunS game;

    private static final String AppNAME = "greatshootingprogress";

    int index;
    int offset;


    public LoadSave(GunS g) {
        this.game = g;
    }


    public void load() {

        Preferences option = Gdx.app.getPreferences(AppNAME);

        // The save key is written on every save, so its absence means nothing was stored and the
        // switches keep their current values.
        if(option.contains("save")) {
            game.menuScreen.sfo = option.getBoolean("sfx");
            game.menuScreen.mso = option.getBoolean("msx");
        } 

    }

    public void save() {

        Preferences option = Gdx.app.getPreferences(AppNAME);
        option.putInteger("save", 1);
        option.putBoolean("sfx", game.menuScreen.sfo);
        option.putBoolean("msx", game.menuScreen.mso);
        option.flush();
    }



}

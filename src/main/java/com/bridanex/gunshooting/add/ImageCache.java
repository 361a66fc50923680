/*
 * Queues the startup textures, fonts, sounds and atlas on the game's asset manager, then, once
 * loading is done, hands the loaded objects to the menu and game screens, the two font helpers and
 * the audio helper. splashLoad must run first and splashLoaded only after the manager has
 * finished, since getting an asset that is not yet loaded throws. splashLoaded also loads a
 * particle effect, cuts and sizes sprites from the atlas, switches to the menu screen, starts
 * sign-in and ad loading, and starts music when enabled.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.gunshooting.GunS;

public class ImageCache {

    int index;
    int offset, count;
    TextureAtlas atlas1;

    GunS game;

    public ImageCache(GunS g) {
        this.game = g;
    }

    /**
     * Only queues the loads; nothing can be fetched until the manager's update or finishLoading
     * completes them.
     */
    public void splashLoad() {

        game.assetManager.load("menu.jpg", Texture.class);
        game.assetManager.load("main.jpg", Texture.class);
        game.assetManager.load("tlo_disk.jpg", Texture.class);
        game.assetManager.load("tlo_dum.jpg", Texture.class);
        game.assetManager.load("font.fnt", BitmapFont.class);
        game.assetManager.load("font2.fnt", BitmapFont.class);
        game.assetManager.load("click.wav", Sound.class);
        game.assetManager.load("shoot.wav", Sound.class);
        game.assetManager.load("reload.wav", Sound.class);
        game.assetManager.load("atlas1", TextureAtlas.class);

    }

    public void splashLoaded() {
        //partycle
        game.gameScreen.effect.load(Gdx.files.internal("particle"), Gdx.files.internal("data"));
        // A new Array is filled with the effect's emitters so the game screen keeps its own list
        // of them.
        game.gameScreen.emitters = new Array<>(game.gameScreen.effect.getEmitters());

        game.menuScreen.background = game.assetManager.get("menu.jpg", Texture.class);
        // Linear filtering smooths each background when it is drawn at a size other than its pixel
        // size.
        game.menuScreen.background.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        game.gameScreen.background = game.assetManager.get("main.jpg", Texture.class);
        game.gameScreen.background.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        game.gameScreen.background2 = game.assetManager.get("tlo_dum.jpg", Texture.class);
        game.gameScreen.background2.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        game.gameScreen.background3 = game.assetManager.get("tlo_disk.jpg", Texture.class);
        game.gameScreen.background3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Bfonts.font = game.assetManager.get("font.fnt", BitmapFont.class);
        // The filter goes on the font's page texture so scaled text is smoothed as well.
        Bfonts.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Bfonts2.font = game.assetManager.get("font2.fnt", BitmapFont.class);
        Bfonts2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        AudioModule.click = game.assetManager.get("click.wav", Sound.class);
        AudioModule.shoot = game.assetManager.get("shoot.wav", Sound.class);
        AudioModule.reload = game.assetManager.get("reload.wav", Sound.class);
        atlas1 = game.assetManager.get("atlas1", TextureAtlas.class);

        game.menuScreen.reklama = atlas1.createSprite("temple2");



        //main
        game.gameScreen.disk = atlas1.createSprite("disk");
        // createSprite gives the region's pixel size, so each game sprite is given a fixed size
        // right after creation.
        game.gameScreen.disk.setSize(60,60);

        game.gameScreen.bullet = atlas1.createSprite("naboj");
        game.gameScreen.bullet.setSize(14,40);

        game.gameScreen.human = atlas1.createSprite("human");
        game.gameScreen.human.setSize(31,50);

        game.gameScreen.human2 = atlas1.createSprite("human2");
        game.gameScreen.human2.setSize(31,50);

        game.gameScreen.tarczag = atlas1.createSprite("tarczag");
        game.gameScreen.tarczaw = atlas1.createSprite("tarczaw");
        game.gameScreen.tarczag.setSize(60,60);
        game.gameScreen.tarczaw.setSize(60,60);

        //menu
        game.menuScreen.sf1 = atlas1.createSprite("sf1");
        game.menuScreen.sf2 = atlas1.createSprite("sf2");
        game.menuScreen.ms1 = atlas1.createSprite("ms1");
        game.menuScreen.ms2 = atlas1.createSprite("ms2");
        // Menu icons keep their proportions and shrink by 1.8; a 90 by 54 region becomes 50 by 30.
        game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/1.8f,game.menuScreen.sf1.getHeight()/1.8f);
        game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/1.8f,game.menuScreen.sf2.getHeight()/1.8f);
        game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/1.8f,game.menuScreen.ms1.getHeight()/1.8f);
        game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/1.8f,game.menuScreen.ms2.getHeight()/1.8f);

        game.gameScreen.alpha = 0f;

        // The screen is switched only after every field above is set, because the menu's show and
        // render may read them.
        game.setScreen(game.menuScreen);
        
       game.actionResolver.loginGPGS();
       game.actionResolver.loadinterstitialAds();
        
        // Music starts only if mso is true, which LoadSave.load may have restored from saved
        // preferences.
        if(game.menuScreen.mso)AudioModule.playMmain();


    }


}

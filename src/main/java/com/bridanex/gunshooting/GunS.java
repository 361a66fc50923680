/*
 * Builds the game's shared objects once at start-up and then hands control to a splash screen.
 * Each helper and screen receives this GunS and reaches the others through its public fields. The
 * steps in create run in a fixed order: the asset manager, the audio, image and save modules, then
 * the three screens, then the saved settings, and last the splash.
 */
package com.bridanex.gunshooting;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.bridanex.gunshooting.add.AudioModule;
import com.bridanex.gunshooting.add.ImageCache;
import com.bridanex.gunshooting.add.LoadSave;
import com.bridanex.gunshooting.screens.GameScreen;
import com.bridanex.gunshooting.screens.MenuScreen;
import com.bridanex.gunshooting.screens.OverScreen;
import com.bridanex.gunshooting.screens.SplashScreen;

public class GunS extends Game {
	public AssetManager assetManager;
	public ActionResolver actionResolver;
	public ImageCache imageCache;
	public LoadSave loadSave;
	public MenuScreen menuScreen;
	public GameScreen gameScreen;
	public OverScreen overScreen;
	public boolean reklama;

	/**
	 * The platform services come from the launcher, so the same game runs with the desktop logger
	 * or, in tests, a mock.
	 */
	public GunS(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		assetManager = new AssetManager();
		AudioModule.init(this);
		imageCache = new ImageCache(this);
		loadSave = new LoadSave(this);
		menuScreen = new MenuScreen(this);
		gameScreen = new GameScreen(this);
		overScreen = new OverScreen(this);
		// The saved sound setting is in force before the menu shows.
		loadSave.load();
		// The splash loads every asset and then opens the menu.
		setScreen(new SplashScreen(this));
	}
}

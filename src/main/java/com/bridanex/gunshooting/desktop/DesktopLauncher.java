/*
 * Opens the game in a 320x480 desktop window, the size of the game's own coordinate space, with a
 * resolver that only logs each platform call.
 */
package com.bridanex.gunshooting.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bridanex.gunshooting.GunS;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new GunS(new DesktopActionResolver()), config);
	}
}

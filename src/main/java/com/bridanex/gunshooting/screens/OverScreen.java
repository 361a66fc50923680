/*
 * Shows the game-over screen, which saves through game.loadSave and hides ads when it appears.
 * Each frame it draws the menu background at the fade alpha. A back, menu or home key, or a new
 * touch, returns to the menu screen with a sound. A completed fade-out also returns to the menu.
 */
package com.bridanex.gunshooting.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.gunshooting.GunS;
import com.bridanex.gunshooting.add.AudioModule;
import com.bridanex.gunshooting.add.Bfonts2;
import com.bridanex.gunshooting.add.ZInput;

public class OverScreen extends ExtendScreen implements Screen {
	GunS game;
	
	int i;
	SpriteBatch spriteBatch;
	boolean touch;
	float x,y;
	
	public OverScreen(GunS mainG)
	{
		game=mainG;
	}

	@Override
	public void render(float delta) 
	{
        if (delta > 1/30f) {
         delta = 1/30f;
        }
        
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		x = ZInput.X();
		y = ZInput.Y();
		touch=Gdx.input.justTouched();
		
		spriteBatch.begin();
		spriteBatch.setColor(1,1,1,alpha);
		// Uses the menu screen's background texture, so that texture must already be loaded.
		spriteBatch.draw(game.menuScreen.background,0,0,320,480);
		
		Bfonts2.setScale(0.9f);
		Bfonts2.setColor(1,1,1,alpha);
		spriteBatch.end();
		
		fadeIn(delta);
		if(fadeOut(delta))
		{
			game.setScreen(game.menuScreen);
		}
		
		// There is no key delay here, so any frame with a key held or a touch triggers the return,
		// unless a fade-out is already under way.
		if((Gdx.input.isKeyPressed(Keys.BACK)||(Gdx.input.isKeyPressed(Keys.MENU))||(Gdx.input.isKeyPressed(Keys.HOME)))||touch)
		{
			if(!fadeout)
			{
				//Back do menu
				AudioModule.playSFX(0);
				game.setScreen(game.menuScreen);
			}
		}
	}

	@Override
	public void resize(int width, int height) 
	{	
	}

	@Override
	public void show() 
	{
		game.actionResolver.showAds(false);
		
		fadein = true;
		fadeout = false;
		alpha = 0f;

		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320,480);
		
		//save game
		game.loadSave.save();
	}

	@Override
	public void hide() 
	{
		spriteBatch.dispose();
	}

	@Override
	public void pause() 
	{
	}

	@Override
	public void resume() 
	{
	}

	@Override
	public void dispose() 
	{
	}

}

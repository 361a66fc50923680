/*
 * Shows a splash image while game.assetManager works through its queued assets. The constructor
 * catches the back and menu keys, so later screens can read them. Each frame calls update, asks
 * for the fade-out once the queue is empty, and calls imageCache.splashLoaded when fadeOut reports
 * completion. hide frees the batch and the image and stores game.reklama.
 */
package com.bridanex.gunshooting.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.gunshooting.GunS;

public class SplashScreen extends ExtendScreen implements Screen {
	GunS game;
	SpriteBatch spriteBatch;
	Texture texture;

	public SplashScreen(GunS mainG)
	{
		game = mainG;
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
	}
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//rysowanie grafiki
		spriteBatch.begin();
		spriteBatch.setColor(1,1,1,alpha);
		spriteBatch.draw(texture,0,0,320,480);
		spriteBatch.end();
		
		//fede in i out
		fadeIn(delta);
		if(fadeOut(delta))
		{
			game.imageCache.splashLoaded();
		}
		
		//dopóki nie zakończy ziania
		game.assetManager.update();
		if(game.assetManager.getQueuedAssets()==0)
		{
			fadeout = true;
		}
	}

	@Override
	public void resize(int width, int height) 
	{
	}

	@Override
	public void show() 
	{
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);
		texture = new Texture(Gdx.files.internal("developed_by.jpg"));
		// Linear filtering smooths the image when the 320 by 480 view is scaled to the real
		// screen.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Queues the image loads that the update calls in render then process.
		game.imageCache.splashLoad();
	}

	@Override
	public void hide() 
	{
		spriteBatch.dispose();
		texture.dispose();
		this.dispose();
		
		game.reklama=game.actionResolver.reklama();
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

/*
 * Runs the main menu on a 320 by 480 view, with a top level (submenu 0) holding PLAY and SCORES
 * and a mode list (submenu 10) holding three game modes. Picking a mode sets
 * game.gameScreen.gameType, calls that screen's matching setup method and starts the fade-out.
 * When fadeOut reports completion with opcja at 0, two incremental achievements are unlocked and
 * the game screen is shown. show must run before render because it creates the SpriteBatch, which
 * hide disposes.
 */
package com.bridanex.gunshooting.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.gunshooting.GunS;
import com.bridanex.gunshooting.add.AudioModule;
import com.bridanex.gunshooting.add.Bfonts;
import com.bridanex.gunshooting.add.Bfonts2;
import com.bridanex.gunshooting.add.Collision;
import com.bridanex.gunshooting.add.ZInput;

public class MenuScreen extends ExtendScreen implements Screen {
	GunS game;
	
	public Texture background;
	public Sprite ms1,ms2,sf1,sf2,reklama;
	public boolean mso,sfo;
	SpriteBatch spriteBatch;
	int opcja,submenu;
	
	boolean touch;
	float x,y,delay;
	
	public MenuScreen(GunS mainG)
	{
		game=mainG;
	}

	@Override
	public void render(float delta) 
	{
        // Caps the frame time at 1/30 s, so a stall of 0.2 s moves the fades and the key delay
        // forward by only about 0.033 s.
        if (delta > 1/30f) {
         delta = 1/30f;
        }
        
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		x = ZInput.X();
		y = ZInput.Y();
		// justTouched is true only on the frame a touch begins, so a held finger presses a button
		// once.
		touch=Gdx.input.justTouched();
		
		spriteBatch.begin();
		// The shared fade alpha tints the background here and the text through the setColor calls
		// below, so the whole menu fades as one.
		spriteBatch.setColor(1,1,1,alpha);
		spriteBatch.draw(background,0,0,320,480);
		
		if(submenu==0)
		{
			//Duzy przycisk Play - otwiera wybór trybu gry
			Bfonts.setScale(1f);
			Bfonts.setColor(1,1,1,alpha);
			Bfonts.render(spriteBatch, "PLAY",5,280,310,"CENTER");
			// overRect gets only the point, so each hit test sits directly after the render of its
			// own label.
			if(Bfonts.overRect(x, y)&&touch)
			{
				AudioModule.playSFX(0);
				// The mode list is an else-if branch, so this same tap cannot also pick a mode on
				// this frame.
				submenu=10;
			}
			Bfonts.setScale(0.6f);
			Bfonts.render(spriteBatch, "SCORES",5,192,310,"CENTER");
			if(Bfonts.overRect(x, y)&&touch)
			{
				AudioModule.playSFX(0);
				game.actionResolver.getLeaderboardsGPGS();
			}
		}
		else if(submenu==10)
		{
			Bfonts2.setScale(0.7f);
			Bfonts2.setColor(1,1,1,alpha);
			Bfonts2.render(spriteBatch, "Select game mode:",5,330,310,"CENTER");
			
			Bfonts.setScale(0.45f);
			Bfonts.setColor(1,1,1,alpha);
			Bfonts.render(spriteBatch, "TARGETS",5,260,310,"CENTER");
			if(Bfonts.overRect(x, y)&&touch)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_1");
				AudioModule.playSFX(0);
				fadeout = true;
				// opcja 0 marks that the finished fade should lead to the game screen.
				opcja=0;
				// The mode is stored on the shared game screen before its setup call for that
				// mode.
				game.gameScreen.gameType=1;
				game.gameScreen.finitGame1();
			}
			
			Bfonts.render(spriteBatch, "DISKS",5,200,310,"CENTER");
			if(Bfonts.overRect(x, y)&&touch)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_2");
				AudioModule.playSFX(0);
				fadeout = true;
				opcja=0;
				game.gameScreen.gameType=2;
				game.gameScreen.finitGame2();
			}
			
			Bfonts.render(spriteBatch, "DUMMIES",5,140,310,"CENTER");
			if(Bfonts.overRect(x, y)&&touch)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_3");
				AudioModule.playSFX(0);
				fadeout = true;
				opcja=0;
				game.gameScreen.gameType=3;
				game.gameScreen.finitGame3();
			}
		}
		
		// The icon at 284,426 is sf1 while sfo is true and sf2 otherwise, and a tap on the drawn
		// icon flips the flag.
		if(sfo)
		{
			sf1.setPosition(284,426);
			sf1.draw(spriteBatch);
			if(touch && Collision.boxS(sf1, x, y))
			{
				sfo=false;
			}
		}
		else
		{
			sf2.setPosition(284,426);
			sf2.draw(spriteBatch);
			if(touch && Collision.boxS(sf2, x, y))
			{
				sfo=true;
			}
		}
		
		spriteBatch.end();
		
		fadeIn(delta);
		// The screen switch waits until the fade-out has finished, so the tapped mode's setup has
		// already run.
		if(fadeOut(delta) && opcja==0)
		{
			//unlock incremental achievements
			game.actionResolver.unlockAchievementIncGPGS("ACHIEVEMENT_ID_4");
			game.actionResolver.unlockAchievementIncGPGS("ACHIEVEMENT_ID_5");
			game.setScreen(game.gameScreen);
		}
		
		// delay counts down in frame time and is floored at 0 so that the equality test below can
		// match exactly.
		if(delay>0f)
		{
			delay-=delta;
			if(delay<0f)
				delay=0f;
		}
		
		// Holding the key repeats its action once per second. Releasing it clears the delay, so a
		// new press acts at once. In a submenu a press returns to the top menu (0), and in the top
		// menu it exits.
		if(Gdx.input.isKeyPressed(Keys.BACK)||(Gdx.input.isKeyPressed(Keys.MENU))||(Gdx.input.isKeyPressed(Keys.HOME)))
		{
			if(delay==0f)
			{
				if(submenu>=10)
				{
					delay=1f;
					submenu=0;
				}
				else Gdx.app.exit();
			}
		}
		else 
			delay=0f;
	}

	@Override
	public void resize(int width, int height) 
	{	
	}

	public void reklamka()
	{
	}
	
	@Override
	public void show() 
	{
		submenu=0;
		delay=0f;
		// If a key is still held when the menu appears, the 2 s delay stops it from acting at
		// once, which in the top menu would mean exiting.
		if((Gdx.input.isKeyPressed(Keys.BACK))||(Gdx.input.isKeyPressed(Keys.MENU))||(Gdx.input.isKeyPressed(Keys.HOME)))
			delay=2f;
		
		reklamka();
		
		fadein = true;
		fadeout = false;
		alpha = 0f;

		// A new batch is made on each show to pair with the dispose in hide.
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320,480);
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

/*
 * Runs three 30-second shooting mini-games chosen by gameType, each stepped through the phase
 * string what: "init" shows instructions, "game" plays, "pend" submits score and achievements,
 * "end" shows the score and waits for a tap. One of finitGame1, finitGame2 or finitGame3 must run
 * before play to reset level, time, ammo and that game's board. Each render reads the touch,
 * draws, updates state, then drives the inherited fade, whose finished fade-out picks the next
 * screen from opcja. The fields row and col are loop counters shared by every method.
 */
package com.bridanex.gunshooting.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.bridanex.gunshooting.GunS;
import com.bridanex.gunshooting.add.AudioModule;
import com.bridanex.gunshooting.add.Bfonts;
import com.bridanex.gunshooting.add.Bfonts2;
import com.bridanex.gunshooting.add.Collision;
import com.bridanex.gunshooting.add.IntToString;
import com.bridanex.gunshooting.add.XSRandom;
import com.bridanex.gunshooting.add.ZInput;

import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen {
	
	SpriteBatch spriteBatch;
	public Texture background, background2,background3;
	public Sprite tarczaw, tarczag, bullet,human,human2,disk;
	public Array<ParticleEmitter> emitters;	

	public String what;
	int opcja,naboje,naboje_posy;
	public int level,gameType;
	float x, y,time;
//plansza
	public ParticleEffect effect;
	int pomoc,scorepomoc,row,howMany, col, randRow, randCol,temp,temp2, randSide;
	float[][] game1plansza ;
	float[][] game3plansza;
	Random rand = new XSRandom(System.nanoTime());
	boolean pend1, touching, touch,pomoc2;
	GunS game;
	public GameScreen(GunS game){
		game1plansza = new float[5][5];
		game3plansza = new float[4][3];
		// Targets placed per game-1 level, from 2 at level 0 to 8 at level 4; five entries bound
		// level to 0..4.
		game1stat= new int[] {2,3,4,6,8};
		// Pixel x of each game-3 grid row and pixel y of each column; the sizes must match
		// game3plansza[4][3].
		g3wx=new int[] { 24,114,178,268};
		g3wy=new int[] {98,219,341};
		// One slot per game-2 disk, indexed by level 0..19; p holds the angle phases and s their
		// speeds in radians per second.
		pxdisk= new float[20];
		pydisk= new float[20];
		sxdisk= new float[20];
		sydisk= new float[20];	
		mxdisk= new float[20];
		mydisk= new float[20];
		rxdisk=new float[20];
		rydisk= new float[20];
		effect=new ParticleEffect();
		this.game=game;
		
	}
	public void finitGame1(){
		level=0;
		what="init";
		// level is zeroed first because initGame1 reads game1stat[level].
		initGame1();		
		time=0;
		naboje=6;
		// Height of the bullet row; the RELOAD label is drawn 40 above it.
		naboje_posy=90;
		
	}
	public void finitGame2(){
		level=0;
		what="init";
		time=0;
		initGame2();
		howMany=15;
		naboje=6;
		naboje_posy=76;
	}
	float[] pxdisk;
	float[] pydisk;
	float[] sxdisk;
	float[] sydisk;
	float[] mxdisk;
	float[] mydisk;
	float[] rxdisk;
	float[] rydisk;
	/**
	 * Each disk follows x = rx + mx*cos(px), y = ry + my*sin(py). Side 0 starts at phase 2.6 (cos
	 * about -0.86, left of centre) and turns backwards, so x grows; side 1 starts at phase 0 with
	 * radius 190..299, so x = 330..439, off the right edge, and turns forwards, so x shrinks.
	 */
	void initGame2(){
		for(row=0; row<20; row++){
			randSide=rand.nextInt(2);
			if(randSide==0){
				pxdisk[row]=2.6f;
				// nextInt(500)/1000f adds 0 to 0.499, giving speed magnitudes from 1.3 to 1.799.
				sxdisk[row]=-1.3f-(rand.nextInt(500)/1000f);}
			else{
				pxdisk[row]=0;
				sxdisk[row]=1.3f+(rand.nextInt(500)/1000f);}
			
			pydisk[row]=0;
			// The y phase starts at 0 and rises at 2 per second, so the disk climbs and then falls
			// in an arc.
			sydisk[row]=2;
			// center
			rxdisk[row]=140;
			rydisk[row]=rand.nextInt(100)+100;
			//radius
			mxdisk[row]=rand.nextInt(110)+190;
			mydisk[row]=rand.nextInt(100)+100;
		}
	}
	public void finitGame3(){
		level=0;
		what="init";
		time=0;
		
		// The grid is cleared so that initGame3 leaves exactly one dummy on it.
		for(row=0; row<4; row++){
		for(col=0; col<3; col++){
			game3plansza[row][col]=0;}
		}
		initGame3();
		howMany=15;
		naboje=6;
		naboje_posy=66;
	}
	int[] game1stat ;
	int[] g3wx ;
	int[] g3wy ;

	
	/**
	 * Cell values encode kind and fade: 0 is empty, 10.1 a human dummy, 20.1 a human2 dummy;
	 * render raises them toward 11 or 21 and uses the excess over 10 or 20 as alpha.
	 */
	void initGame3(){
		randRow=rand.nextInt(4);
		randCol=rand.nextInt(3);
		randSide=rand.nextInt(2);
		if(randSide==0){
		 game3plansza[randRow][randCol]=10.1f;}
		else{
			game3plansza[randRow][randCol]=20.1f;
		}
	}
	/**
	 * Places game1stat[level] targets in distinct random empty cells by retrying until an empty
	 * cell turns up; 0.1 marks a target that starts almost transparent.
	 */
	void initGame1(){
		for(row=0; row<5; row++){
			 for(col=0; col<5; col++){
				 game1plansza[row][col]=0;}		
			}
		pomoc=game1stat[level];
		howMany=pomoc;
		pomoc2=true;		
			while(pomoc>0){
				while(pomoc2){
					randRow=rand.nextInt(5);
					randCol=rand.nextInt(5);
				if (game1plansza[randRow][randCol]==0){
					pomoc2=false;
					game1plansza[randRow][randCol]=0.1f;
				}
				}
				pomoc2=true;
				pomoc--;
			}
			pend1=false;
			effect.getEmitters().clear();
			
		
	}
	
	/**
	 * emitters must hold at least one emitter before the first hit; the burst restarts at the
	 * touch point.
	 */
	void init_particle(){
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.setPosition(x, y);
		effect.start();
	}

	@Override
	public void render(float delta) {
		// Caps a long frame at one 30 fps step, so the timer, fades and disk motion never jump
		// further.
		if(delta>1/30f){
			delta=1/30f;}
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
		x=ZInput.X();
		y=ZInput.Y();
		// True only on the frame a touch begins, so a held finger fires one shot.
		touch=Gdx.input.justTouched();	
		
		touching=Gdx.input.isTouched();
		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, alpha);
		if (gameType==1){
			spriteBatch.draw(background,0,0,320,480);		
			// what is compared by reference, which works because every value assigned to it is a
			// string literal; any new phase must also be a literal.
			if (what=="init"){
				Bfonts2.setScale(0.7f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch, "You must shoot all\nthe white-red targets\nas fast is possible.\nTap on the 'reload'\nto reload the gun!\n\nTap to start!", 5, 370, 310,"CENTER");
				if(touch){
					AudioModule.playSFX(0);
					what="game";
				}
			}
			else if (what=="game"){
				time+=delta;
				if (time>=30){
					what="pend";
				}
				Bfonts.setScale(0.3f);
				Bfonts.setColor(1, 1, 1, alpha);
				Bfonts.render(spriteBatch,"MENU", 5, 40, 310, "CENTER");
				if (Bfonts.overRect(x, y)){
					if(touch){
						AudioModule.playSFX(0);
						fadeout=true;
						opcja=0;}					
				}
				Bfonts2.setScale(0.5f);
				Bfonts2.render(spriteBatch, "Time:"+IntToString.conv((int)(time*100)), 5, 460, 310, "CENTER");
				for(row=0; row<5; row++){
					for(col=0; col<5; col++){
						// An empty cell draws a white target; tapping it with ammo adds 5 seconds.
						if (game1plansza[row][col]==0){
							tarczaw.setColor(1, 1, 1, alpha);
							// Cell (row, col) sits at x = row*62+5, y = 380-col*62, so (0,0) is at
							// (5,380) and (4,4) at (253,132).
							tarczaw.setPosition(row*62+5, 380-col*62);
							tarczaw.draw(spriteBatch);	
							if(Collision.boxS(tarczaw, x, y) && touch && naboje>0){
								time+=5;
							}
						}
						else if (game1plansza[row][col]<=1){
							if (game1plansza[row][col]<1){game1plansza[row][col]+=(2*delta);}
							if (game1plansza[row][col]>1){game1plansza[row][col]=1;}
							tarczag.setColor(1, 1, 1, game1plansza[row][col]);
							tarczag.setPosition(row*62+5, 380-col*62);
							tarczag.draw(spriteBatch);
						
							if(Collision.boxS(tarczag, x, y) && touch && naboje>0){
								game1plansza[row][col]=10;
								init_particle();
								howMany--;
								// The level advances only after the burst completes, so the last
								// hit plays out.
								if(howMany==0){pend1=true;}				
							}
							
						}
					}
				}
				// Ammo drops after the grid loop, so every hit test above sees the count from
				// before this shot.
				if(touch){
					if(naboje>0){
						AudioModule.playSFX(1);
					naboje--;}
					else{
						AudioModule.playSFX(2);
					}
				}
				effect.draw(spriteBatch, delta);
			}	
			else if(what=="pend"){
				
				// Score is 3000 minus elapsed hundredths: 12.34 s gives 1766, which unlocks the
				// 1500 and 1750 achievements. "pend" lasts one frame, so this is submitted once.
				scorepomoc=3000-(int)(time*100);
				game.actionResolver.submitScoreGPGS("LEADERBOARD_ID_GAME1", scorepomoc);
				if(scorepomoc>1500)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME1_1500");
				if(scorepomoc>1750)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME1_1750");
				if(scorepomoc>2000)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME1_2000");
				what="end";
			}
			else if(what=="end"){
				Bfonts2.setScale(0.75f);
				Bfonts2.render(spriteBatch, "Your score", 5, 400, 310,"CENTER");
				Bfonts2.setScale(1f);
				Bfonts2.render(spriteBatch, IntToString.conv(3000-(int)(time*100)), 5, 320, 310,"CENTER");
				Bfonts2.setScale(0.65f);
				Bfonts2.render(spriteBatch, "Tap to continue!", 5, 140, 310,"CENTER");
				if(touch){
					fadeout=true;
					opcja=2;
					AudioModule.playSFX(0);
					// nextInt(7) < 3 shows the interstitial on 3 of 7 outcomes.
					if(rand.nextInt(7)<3){
						game.actionResolver.interstitialAds();
						game.actionResolver.showAds(false);}
				}
			}		
			// After level 4, the fifth layout, the game ends; otherwise the next layout is placed.
			if(effect.isComplete() && pend1 && what=="game"){
				level++;
				if(level>4){
					what="pend";
				}
				else{				
				initGame1();
				}
			}
		}
		else if (gameType==2){
			spriteBatch.draw(background3,0,0,320,480);
			if (what=="init"){
				Bfonts2.setScale(0.7f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch, "You must shoot all the\ndisks as fast is possible.\nTap on the 'reload'\nto reload the gun!\n\nTap to start!", 5, 370, 310,"CENTER");
				if(touch){
					AudioModule.playSFX(0);
					what="game";
				}
			}
			else if(what=="game"){
				time+=delta;
				if (time>=30){
					what="pend";
				}
				Bfonts.setScale(0.3f);
				Bfonts.setColor(1, 1, 1, alpha);
				Bfonts.render(spriteBatch,"MENU", 5, 40, 310, "CENTER");
				if (Bfonts.overRect(x, y)){
					if(touch){
						AudioModule.playSFX(0);
						fadeout=true;
						opcja=0;}					
				}
				Bfonts2.setScale(0.5f);
				Bfonts2.render(spriteBatch, "Time:"+IntToString.conv((int)(time*100)), 5, 460, 310, "CENTER");
				
				// Only the disk at index level moves and is drawn.
				pxdisk[level]+=sxdisk[level]*delta;
				pydisk[level]+=sydisk[level]*delta;
				disk.setPosition((float) (rxdisk[level]+mxdisk[level]*Math.cos(pxdisk[level])),(float) (rydisk[level]+mydisk[level]*Math.sin(pydisk[level])));				
				disk.draw(spriteBatch);
				// A disk that leaves the screen unhit also advances level; the exit edge depends
				// on its direction.
				if(sxdisk[level]<0){
					if(disk.getX()>320){
						level++;}}
				else{
					if (disk.getX()<-40){
						level++;}
				}
				if(touch){
					if(naboje>0){
						AudioModule.playSFX(1);
					}
					else{
						AudioModule.playSFX(2);
					}
				}
				// Ammo drops in the hit test, so the test sees the count from before this shot.
				if(touch && naboje>0){
					// Clearing touch keeps this tap from also reloading through the RELOAD check
					// below.
					touch=false;
					naboje--;
					if(Collision.boxS(disk, x, y)){
						init_particle();
						level++;
						}
					}				
				// All 20 disks, hit or missed, end the game.
				if(level>19){
					what="pend";
				}
				effect.draw(spriteBatch, delta);
				
			}
			else if(what=="pend"){
				scorepomoc=3000-(int)(time*100);
				game.actionResolver.submitScoreGPGS("LEADERBOARD_ID_GAME2", scorepomoc);
				if(scorepomoc>1500)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME2_1500");
				if(scorepomoc>1750)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME2_1750");
				if(scorepomoc>2000)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME2_2000");
				what="end";
			}
			else if (what=="end"){
				Bfonts2.setScale(0.75f);
				Bfonts2.render(spriteBatch, "Your score", 5, 400, 310,"CENTER");
				Bfonts2.setScale(1f);
				Bfonts2.render(spriteBatch, IntToString.conv(3000-(int)(time*100)), 5, 320, 310,"CENTER");
				Bfonts2.setScale(0.65f);
				Bfonts2.render(spriteBatch, "Tap to continue!", 5, 140, 310,"CENTER");
				if(touch){
					fadeout=true;
					opcja=2;
					AudioModule.playSFX(0);
					if(rand.nextInt(7)<3){
						game.actionResolver.showAds(false);
						game.actionResolver.interstitialAds();}
					}
				// Keeps drawing so the last burst finishes on the score screen.
				effect.draw(spriteBatch, delta);
			}
			
		}
		else if (gameType==3){
			spriteBatch.draw(background2,0,0,320,480);	
			if (what=="init"){
				Bfonts2.setScale(0.7f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch, "You must shoot all\nthe dummies\nas fast is possible.\nTap on the 'reload'\nto reload the gun!\n\nTap to start!", 5, 330, 310,"CENTER");
				if(touch){
					AudioModule.playSFX(0);
					what="game";
				}
			}
			else if (what=="game"){
				time+=delta;
				if (time>=30){
					what="pend";
				}
				Bfonts.setScale(0.3f);
				Bfonts.setColor(1, 1, 1, alpha);
				Bfonts.render(spriteBatch,"MENU", 5, 40, 310, "CENTER");
				if (Bfonts.overRect(x, y)){
					if(touch){
						AudioModule.playSFX(0);
						fadeout=true;
						opcja=0;}					
				}
				Bfonts2.setScale(0.5f);
				// Time and the dummies left share a line, aligned right and left.
				Bfonts2.render(spriteBatch, "Time:"+IntToString.conv((int)(time*100)), 5, 460, 310, "RIGHT");
				Bfonts2.render(spriteBatch, "Left:"+IntToString.conv(howMany), 5, 460, 310, "LEFT");
				if(touch){
					if(naboje>0){
						AudioModule.playSFX(1);
					}					
					else{
						AudioModule.playSFX(2);
					}
				}
					for(row=0; row<4; row++){
					for(col=0; col<3; col++){
						// Values in (10,11] draw human, values from 20 to 21 draw human2.
						if (game3plansza[row][col]!=0){
							if (game3plansza[row][col]<20){
								if (game3plansza[row][col]<11){game3plansza[row][col]+=(2*delta);}
								if (game3plansza[row][col]>11){game3plansza[row][col]=11;}
								human.setPosition(g3wx[row], g3wy[col]);
								human.setColor(1, 1, 1, game3plansza[row][col]-10);
								human.draw(spriteBatch);
								// Clearing touch lets one tap spend one bullet; a miss adds 5
								// seconds.
								if(touch && naboje>0){
									touch=false;
									naboje--;
									if(Collision.boxS(human, x, y)){
										// The cell is cleared before initGame3, so the next dummy
										// may land in the same cell.
										game3plansza[row][col]=0;										
										init_particle();
										howMany--;
										if(howMany==0){
											what="pend";
										}
										else{
											initGame3();
										}
									}
									else{
										time+=5;										
									}
								}
							}
							else{
								if (game3plansza[row][col]<21){game3plansza[row][col]+=(2*delta);}
								if (game3plansza[row][col]>21){game3plansza[row][col]=21;}
								human2.setPosition(g3wx[row], g3wy[col]);
								human2.setColor(1, 1, 1, game3plansza[row][col]-20);
								human2.draw(spriteBatch);
								if(touch && naboje>0){
									touch=false;
									naboje--;
									if(Collision.boxS(human2, x, y)){
										game3plansza[row][col]=0;										
										init_particle();
										howMany--;
										if(howMany==0){
											what="pend";	
										}
										else{
										initGame3();
									}
								}
									else{
										time+=5;										
									}

								}
						}
							}
					}				
				}
				
					effect.draw(spriteBatch, delta);				}
			else if(what=="pend"){
				scorepomoc=3000-(int)(time*100);
				game.actionResolver.submitScoreGPGS("LEADERBOARD_ID_GAME3", scorepomoc);
				if(scorepomoc>1500)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME3_1500");
				if(scorepomoc>1750)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME3_1750");
				if(scorepomoc>2000)game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_GAME3_2000");
				what="end";
			}
			else if (what=="end"){
				Bfonts2.setScale(0.75f);
				Bfonts2.render(spriteBatch, "Your score", 5, 400, 310,"CENTER");
				Bfonts2.setScale(1f);
				Bfonts2.render(spriteBatch, IntToString.conv(3000-(int)(time*100)), 5, 320, 310,"CENTER");
				Bfonts2.setScale(0.65f);
				Bfonts2.render(spriteBatch, "Tap to continue!", 5, 140, 310,"CENTER");
				if(touch){
					fadeout=true;
					opcja=2;
					AudioModule.playSFX(0);
					if(rand.nextInt(7)<3){
						game.actionResolver.showAds(false);
						game.actionResolver.interstitialAds();}
					
				}
				effect.draw(spriteBatch, delta);
			}
		}
		
		
		// The ammo display is shared by all games: bullets at x = 100+20*i, or RELOAD 40 above
		// naboje_posy when empty; tapping it refills 6 rounds.
		if (what=="game"){
			if(naboje==0){
				Bfonts.setColor(1, 1, 1, alpha);
				Bfonts.setScale(0.75f);
				Bfonts.render(spriteBatch, "RELOAD!", 5, naboje_posy+40, 310, "CENTER");
				if(Bfonts.overRect(x, y)){
					if(touch){
						naboje=6;					
					}
				}
			}
			else{
				for(row=0; row<naboje; row++){
					bullet.setPosition(100+row*20, naboje_posy);
					bullet.draw(spriteBatch);
				}
			}			
		}
		spriteBatch.end();
		// fadeIn acts only while fadein is set, raising alpha after show.
		fadeIn(delta);
		// opcja picks the next screen once the fade-out ends; 0 leads to the menu, 1 and 2 to the
		// over screen.
		if (fadeOut(delta)){			
			if(opcja==0){				
				game.setScreen(game.menuScreen);
			}
			else if(opcja==1){
				game.setScreen(game.overScreen);
			}
			else if(opcja==2){
				game.setScreen(game.overScreen);
			}
		}
				
		// The fadeout guard stops a held key from restarting the fade or replaying the sound.
		if(Gdx.input.isKeyPressed(Keys.MENU)){
			if(!fadeout){
				AudioModule.playSFX(0);
				fadeout=true;
				opcja=2;
			}	
		}
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME)){
			if(!fadeout){
				fadeout=true;
				opcja=0;
				}
		}
	}	
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// 3 of 6 outcomes show an interstitial when the screen opens.
		if(rand.nextInt(6)<3){
			game.actionResolver.showAds(false);
			game.actionResolver.interstitialAds();}
		fadein=true;
		fadeout=false;
		alpha=0;
		// A new batch is made on each show and disposed in hide; the 320x480 projection matches
		// the fixed coordinates used in render.
		spriteBatch= new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);
		
	}

	@Override
	public void hide() {
		spriteBatch.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}

/*
 * Keeps a shared alpha that fadeIn raises from 0 to 1 and fadeOut lowers below 0, each at
 * speedFade per second of delta; each returns true once its fade completes.
 */
package com.bridanex.gunshooting.screens;

public class ExtendScreen {
	public float speedFade, alpha;
	public boolean fadein, fadeout;
	 boolean button;
		
	public ExtendScreen() {
		speedFade=3;
		init_fade();
	}
	public void init_fade() {
		fadeout=false;
		fadein=true;
		alpha=0;
	}
	public boolean fadeIn(float delta){		
		boolean res=false;
		if(fadein){
			fadeout=false;
			alpha+=speedFade*delta;
			if(alpha>1){
				fadein=false;
				alpha=1;
				res=true;
			}
		}
		return res;
	}
	public boolean fadeOut(float delta){
		
		boolean res=false;
		if(fadeout){		
			fadein=false;
			alpha-=speedFade*delta;
			if (alpha<0){
				res=true;
				}
		}
		return res;
	}
	

}

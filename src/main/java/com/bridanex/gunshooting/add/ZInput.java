/*
 * Maps the touch position from screen pixels to a 320 by 480 space, flipping y so 0 is at the
 * bottom.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.Gdx;

public class ZInput {

    public static float X() {
        return Gdx.input.getX()/(Gdx.graphics.getWidth()*1f)*320;
    }

    public static float Y() {
        return 480-Gdx.input.getY()/(Gdx.graphics.getHeight()*1f)*480;
    }
}

/*
 * Reports whether a point lies strictly inside a sprite's rectangle; a point on any edge counts as
 * outside.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision {

    public static boolean boxS(Sprite spr, float x, float y)
    {
        return !((x>=spr.getX()+spr.getWidth())
                || (x<=spr.getX())
                || (y>=spr.getY()+spr.getHeight())
                || (y<=spr.getY()));

    }

}

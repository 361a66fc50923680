/*
 * Same drawing and hit testing as Bfonts but with its own font and its own remembered box, so two
 * fonts can be used without overwriting each other's last text box.
 */
package com.bridanex.gunshooting.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Bfonts2{

    public static BitmapFont font;

    private static float textWidth;
    private static float textHeight;
    private static float originX;
    private static float originY;

    static GlyphLayout layout = new GlyphLayout();

    public static void load() {

    }

    /**
     * Measures the text, draws it aligned within target_width from xx with yy as the top, and
     * records the box; RIGHT with xx 0, width 320 and text 80 wide gives originX 240.
     */
    public static void render(SpriteBatch batch, CharSequence text, float xx, float yy, float target_width, String align) {

        layout.setText(font, text);
        textWidth = layout.width;
        textHeight = layout.height;


        if(align=="CENTER") {
            font.draw(batch, text, xx, yy, target_width, Align.center, false); //tekst,x,y,szerokosc,wyrownanie,wrapText
            originX = xx+target_width/2-textWidth/2;              //X tl
            originY = yy;                               //Y tl
        } else if(align=="RIGHT"){
            font.draw(batch, text, xx, yy, target_width, Align.right, false);
            originX = xx+target_width - textWidth;
            originY = yy;
        } else {
            font.draw(batch, text, xx, yy, target_width, Align.left, false);
            originX = xx;
            originY = yy;
        }

    }

    /**
     * Point test against the last text box, inclusive on all four edges; y runs from originY down
     * to originY minus textHeight.
     */
    public static boolean overRect(float point_x, float point_y) {
        return point_x >= originX  && point_x <= originX +textWidth
                && point_y <= originY && point_y >= originY-textHeight;
    }



    public static void setScale(float scale) {
        font.getData().setScale(scale);
    }

    public static void setColor(float a, float b, float c, float d) {
        font.setColor(a, b, c, d);
    }

    /**
     * Expects x1 < x2 and y1 < y2; true only when the rectangle and the text box share some area,
     * not just an edge.
     */
    public static boolean overRect2Rect(float x1, float y1, float x2, float y2)
    {
        return !((x1>=originX+textWidth) || (x2<=originX) || (y1>=originY) || (y2<=originY-textHeight));
    }


}

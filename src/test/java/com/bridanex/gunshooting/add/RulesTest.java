/*
 * Unit checks on the helper classes. They cover integer-to-text conversion, sprite hit testing
 * with the edges excluded, and the mapping of pointer pixels from any screen size onto the 320x480
 * game space with y flipped upward. They also check the hit boxes that the two bitmap font helpers
 * record when they draw text. The input and font checks run on the headless Harness, whose static
 * width, height and pointer feed Gdx.graphics and Gdx.input.
 */
package com.bridanex.gunshooting.add;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.gunshooting.Harness;

public class RulesTest {

    @Test
    public void intToString() {
        assertEquals("0", IntToString.conv(0));
        // A negative value keeps its sign, and a ten-digit value checks the longest case.
        assertEquals("-305", IntToString.conv(-305));
        assertEquals("1234567890", IntToString.conv(1234567890));
    }

    @Test
    public void collisionEdgesAreOutside() {
        Sprite spr = new Sprite();
        // The sprite spans 10 to 30 on each axis: (20, 20) is inside, while a point on any of the
        // four edges counts as outside, so the test is strict.
        spr.setBounds(10, 10, 20, 20);
        assertTrue(Collision.boxS(spr, 20, 20));
        assertFalse(Collision.boxS(spr, 10, 20));
        assertFalse(Collision.boxS(spr, 30, 20));
        assertFalse(Collision.boxS(spr, 20, 10));
        assertFalse(Collision.boxS(spr, 20, 30));
    }

    @Test
    public void zInputMapsTheScreenOnto320x480() {
        // At 640x960 each pixel maps to half a game unit and y is flipped, so pixel (320, 0) at
        // the top becomes (160, 480) and pixel (640, 960) becomes (320, 0).
        Harness.width = 640;
        Harness.height = 960;
        try {
            Harness.pointer(320, 0);
            assertEquals(160, ZInput.X(), 0);
            assertEquals(480, ZInput.Y(), 0);
            Harness.pointer(640, 960);
            assertEquals(320, ZInput.X(), 0);
            assertEquals(0, ZInput.Y(), 0);
        } finally {
            // The sizes are static and shared with every later Harness, so they are restored even
            // when an assertion fails.
            Harness.width = 320;
            Harness.height = 480;
        }
    }

    @Test
    public void fontHitBoxesCoverTheDrawnText() {
        // Sets up Gdx.files and the mock GL that loading a BitmapFont needs, without starting the
        // whole game.
        Harness.gdx();
        SpriteBatch batch = mock(SpriteBatch.class);
        Bfonts.font = new BitmapFont(Gdx.files.internal("font.fnt"));
        Bfonts.setScale(1f);
        GlyphLayout text = new GlyphLayout(Bfonts.font, "PLAY");
        float w = text.width, h = text.height;

        // With x 5 and width 310 the centre is 160, so the box should run from 160 - w/2 to 160 +
        // w/2 and from y 280 down by the text height. Half-pixel probes just inside and just
        // outside each edge pin it exactly.
        Bfonts.render(batch, "PLAY", 5, 280, 310, "CENTER");
        assertTrue(Bfonts.overRect(160 - w / 2 + 0.5f, 279) && Bfonts.overRect(160 + w / 2 - 0.5f, 279));
        assertFalse(Bfonts.overRect(160 - w / 2 - 0.5f, 279) || Bfonts.overRect(160 + w / 2 + 0.5f, 279));
        assertFalse(Bfonts.overRect(160, 280.5f) || Bfonts.overRect(160, 279.5f - h));
        // A box overlaps the text below its top edge, not above it.
        assertTrue(Bfonts.overRect2Rect(155, 275, 165, 285) && Bfonts.overRect2Rect(155, 270.5f - h, 165, 281 - h));
        // A box that lies wholly above the top or wholly below the bottom must not count as an
        // overlap.
        assertFalse(Bfonts.overRect2Rect(155, 280.5f, 165, 290) || Bfonts.overRect2Rect(155, 270, 165, 279.5f - h));

        Bfonts.render(batch, "PLAY", 10, 280, 300, "RIGHT");
        assertTrue(Bfonts.overRect(310.5f - w, 279) && Bfonts.overRect(309.5f, 279));
        assertFalse(Bfonts.overRect(309.5f - w, 279) || Bfonts.overRect(310.5f, 279));

        Bfonts.render(batch, "PLAY", 10, 280, 300, "LEFT");
        assertTrue(Bfonts.overRect(10.5f, 279) && Bfonts.overRect(9.5f + w, 279));
        assertFalse(Bfonts.overRect(9.5f, 279) || Bfonts.overRect(10.5f + w, 279));

        // Bfonts2 keeps its own font and box, and the same centred probes are run on it.
        Bfonts2.font = new BitmapFont(Gdx.files.internal("font2.fnt"));
        Bfonts2.setScale(1f);
        text.setText(Bfonts2.font, "PLAY");
        w = text.width;
        h = text.height;
        Bfonts2.render(batch, "PLAY", 5, 280, 310, "CENTER");
        assertTrue(Bfonts2.overRect(160 - w / 2 + 0.5f, 279) && Bfonts2.overRect(160 + w / 2 - 0.5f, 279));
        assertFalse(Bfonts2.overRect(160 - w / 2 - 0.5f, 279) || Bfonts2.overRect(160 + w / 2 + 0.5f, 279));
        assertTrue(Bfonts2.overRect2Rect(155, 275, 165, 285) && Bfonts2.overRect2Rect(155, 270.5f - h, 165, 281 - h));
        assertFalse(Bfonts2.overRect2Rect(155, 280.5f, 165, 290) || Bfonts2.overRect2Rect(155, 270, 165, 279.5f - h));
    }
}

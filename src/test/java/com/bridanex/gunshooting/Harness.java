package com.bridanex.gunshooting;

import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.IntSet;

/**
 * Runs the real GunS on libGDX's headless backend: GL is a mock, the screen reports width x height,
 * each frame lasts delta, and the touch and keys are scripted. The ActionResolver is a mock.
 */
public class Harness {
	public static int width = 320, height = 480;
	public static float delta = 1 / 30f;
	static int touchX, touchY;
	static boolean touched;
	static final IntSet keys = new IntSet();

	public final ActionResolver resolver = mock(ActionResolver.class);
	public final GunS game = new GunS(resolver);

	/** Starts the game and renders until the splash has loaded the assets and opened the menu. */
	public Harness() throws InterruptedException {
		gdx();
		clearInvocations(Gdx.app);
		game.create();
		for (int i = 0; i < 5000 && game.getScreen() != game.menuScreen; i++) {
			game.render();
			Thread.sleep(1);
		}
	}

	public static synchronized void gdx() {
		if (Gdx.app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		Gdx.app = spy(new HeadlessApplication(new ApplicationAdapter() {}, config));
		Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(call -> {
			String name = call.getMethod().getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
			int status = call.getArguments().length == 3 && call.getArgument(1) instanceof Integer ? call.getArgument(1) : 0;
			if (status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS) ((IntBuffer) call.getArgument(2)).put(0, 1);
			return RETURNS_DEFAULTS.answer(call);
		}));
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return width; }
			public int getHeight() { return height; }
			public float getDeltaTime() { return delta; }
		};
		Input input = mock(Input.class, withSettings().stubOnly());
		when(input.getX()).thenAnswer(call -> touchX);
		when(input.getY()).thenAnswer(call -> touchY);
		when(input.justTouched()).thenAnswer(call -> touched);
		when(input.isTouched()).thenAnswer(call -> touched);
		when(input.isKeyPressed(anyInt())).thenAnswer(call -> keys.contains(call.getArgument(0)));
		Gdx.input = input;
	}

	/** Puts the pointer on a pixel of the real screen. */
	public static void pointer(int x, int y) {
		gdx();
		touchX = x;
		touchY = y;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) game.render();
	}

	/** A tap at (x, y) in the game's 320x480 space, y growing upward, lasting one frame. */
	public void tap(float x, float y) {
		pointer((int) (x * width / 320), (int) ((480 - y) * height / 480));
		touched = true;
		game.render();
		touched = false;
	}

	/** A key held for one frame, then released for one. */
	public void press(int key) {
		keys.add(key);
		game.render();
		keys.remove(key);
		game.render();
	}
}

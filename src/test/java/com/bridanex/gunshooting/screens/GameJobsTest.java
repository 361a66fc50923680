/*
 * End-to-end checks that drive the real game through the Harness with taps in the 320x480 space,
 * held keys and rendered frames. Helpers go from the menu into a mode, reload when the gun is
 * empty, and wait on game state with a frame cap. The tests cover the menu, each mode's hits,
 * misses and end, the six-shot gun, leaving a game, the 30-second limit and the fade steps,
 * checking what reaches the mocked ActionResolver.
 */
package com.bridanex.gunshooting.screens;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.BufferUtils;
import com.bridanex.gunshooting.ActionResolver;
import com.bridanex.gunshooting.GunS;
import com.bridanex.gunshooting.Harness;

public class GameJobsTest {
	/** Where each mode's name and its RELOAD! stand, by gameType. */
	static final int[] MODE_Y = {0, 250, 190, 130}, RELOAD_Y = {0, 115, 100, 90};

	/** Renders until done, for at most 1000 frames. */
	static void until(Harness h, BooleanSupplier done) {
		// The cap stops a condition that never comes true from hanging the test; callers that care
		// assert the state afterwards.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) h.frames(1);
	}

	/** Waits until the screen is shown and faded in: a tap while it fades in can't start a fade out. */
	static void shown(Harness h, ExtendScreen screen) {
		until(h, () -> h.game.getScreen() == screen && !screen.fadein);
		assertSame(screen, h.game.getScreen());
	}

	/** From the main menu: PLAY, the mode, the fade, then "Tap to start!". */
	static GameScreen play(Harness h, int gameType) {
		shown(h, h.game.menuScreen);
		// PLAY at y 265 opens the mode list, then MODE_Y picks the mode.
		h.tap(160, 265);
		h.tap(160, MODE_Y[gameType]);
		shown(h, h.game.gameScreen);
		// This tap dismisses the start prompt, so the game is running when play returns.
		h.tap(160, 240);
		return h.game.gameScreen;
	}

	static void reloadIfEmpty(Harness h, GameScreen s) {
		// RELOAD! sits at a different height in each mode, so the tap uses the y for the current
		// gameType.
		if (s.naboje == 0) h.tap(160, RELOAD_Y[s.gameType]);
	}

	static void endOf(Harness h, GameScreen s) {
		until(h, () -> s.what != "game");
		// One more frame lets the end-of-game step run, such as the score submission the tests
		// then verify.
		h.frames(1);
	}

	/** A tap on the centre of a Targets grid cell. */
	static void tapCell(Harness h, int row, int col) {
		// Cells are 62 apart: row sets x and col sets y from the top, so cell (0,0) is at (35,
		// 410) and cell (4,4) is at (283, 162).
		h.tap(row * 62 + 35, 410 - col * 62);
	}

	static int score(GameScreen s) {
		// Mirrors the game's score, 3000 minus the time in hundredths of a second, so 12.5 s gives
		// 3000 - 1250 = 1750.
		return 3000 - (int) (s.time * 100);
	}

	@Test
	public void startLoadsEveryAssetAndOpensTheMenu() throws Exception {
		Harness h = new Harness();
		assertSame(h.game.menuScreen, h.game.getScreen());
		assertTrue(h.game.assetManager.isFinished());
		// Start-up signs in once and preloads an interstitial, all before any tap.
		verify(h.resolver).loginGPGS();
		verify(h.resolver).loadinterstitialAds();
	}

	@Test
	public void mainMenuButtonsAndBack() throws Exception {
		Harness h = new Harness();
		MenuScreen m = h.game.menuScreen;
		// y 180 is the leaderboards button, and (300, 442) toggles the sound, checked in both
		// directions.
		h.tap(160, 180);
		verify(h.resolver).getLeaderboardsGPGS();
		boolean sound = m.sfo;
		h.tap(300, 442);
		assertEquals(!sound, m.sfo);
		h.tap(300, 442);
		assertEquals(sound, m.sfo);
		h.tap(160, 265);
		assertEquals(10, m.submenu);
		// HOME first closes the mode list, and only from the top menu does it exit the app.
		h.press(Keys.HOME);
		assertEquals(0, m.submenu);
		verify(Gdx.app, never()).exit();
		h.press(Keys.HOME);
		verify(Gdx.app).exit();
	}

	@Test
	public void eachModeStartsFromTheModeList() throws Exception {
		for (int mode = 1; mode <= 3; mode++) {
			Harness h = new Harness();
			GameScreen s = play(h, mode);
			// Starting a mode unlocks that mode's achievement and steps the two incremental ones.
			verify(h.resolver).unlockAchievementGPGS("ACHIEVEMENT_ID_" + mode);
			verify(h.resolver).unlockAchievementIncGPGS("ACHIEVEMENT_ID_4");
			verify(h.resolver).unlockAchievementIncGPGS("ACHIEVEMENT_ID_5");
			assertSame(s, h.game.getScreen());
			assertEquals(mode, s.gameType);
			assertEquals("game", s.what);
		}
	}

	@Test
	public void targetsLevelsDecoyAndScore() throws Exception {
		Harness h = new Harness();
		GameScreen s = play(h, 1);
		// The number of live targets on the 5x5 grid at each of the five levels.
		int[] targets = {2, 3, 4, 6, 8};
		for (int level = 0; level < 5; level++) {
			assertEquals(level, s.level);
			int live = 0;
			for (int row = 0; row < 5; row++) {
				for (int col = 0; col < 5; col++) {
					if (s.game1plansza[row][col] == 0) continue;
					live++;
					reloadIfEmpty(h, s);
					tapCell(h, row, col);
					// A hit cell turns to 10 and starts the hit effect.
					assertEquals(10f, s.game1plansza[row][col], 0);
					assertFalse(s.effect.isComplete());
				}
			}
			assertEquals(targets[level], live);
			if (level == 0) {
				int decoy = 0;
				while (s.game1plansza[decoy / 5][decoy % 5] != 0) decoy++;
				reloadIfEmpty(h, s);
				float before = s.time;
				// Shooting an empty cell adds 5 seconds on top of the frame just rendered, hence 5
				// + delta.
				tapCell(h, decoy / 5, decoy % 5);
				assertEquals(5 + Harness.delta, s.time - before, 1e-4);
			}
			assertEquals(level, s.level);
			int next = level + 1;
			// The level moves on only after some frames, so the test waits for it.
			until(h, () -> s.level == next);
		}
		h.frames(1);
		assertEquals("end", s.what);
		int score = score(s);
		verify(h.resolver).submitScoreGPGS("LEADERBOARD_ID_GAME1", score);
		for (int limit : new int[] {1500, 1750, 2000}) {
			// Each GAME1 achievement unlocks only when the score passes its limit.
			verify(h.resolver, times(score > limit ? 1 : 0)).unlockAchievementGPGS("ACHIEVEMENT_ID_GAME1_" + limit);
		}
	}

	static boolean diskOnScreen(GameScreen s) {
		// Aims at the disk's corner plus 30, and treats the disk as on screen only while that
		// point is more than 30 inside every edge.
		float x = s.disk.getX() + 30, y = s.disk.getY() + 30;
		return x > 30 && x < 290 && y > 30 && y < 450;
	}

	@Test
	public void disksHitOrLeaveAndTwentyEndTheGame() throws Exception {
		Harness h = new Harness();
		GameScreen s = play(h, 2);
		// Five shots at empty sky before the first disk leave one bullet, which the next hit uses
		// up, and the level stays at 0.
		for (int i = 0; i < 5; i++) h.tap(160, 470);
		assertEquals(0, s.level);
		until(h, () -> diskOnScreen(s));
		h.tap(s.disk.getX() + 30, s.disk.getY() + 30);
		assertEquals(0, s.naboje);
		assertEquals(1, s.level);
		// One disk from each side is let through; the rest are shot.
		boolean[] passed = new boolean[2];
		for (int i = 0; i < 2000 && s.what == "game"; i++) {
			reloadIfEmpty(h, s);
			// The sign of sxdisk tells which side the current disk comes from.
			int level = s.level, side = s.sxdisk[level] < 0 ? 0 : 1;
			if (!passed[side]) {
				// A disk that leaves the screen unshot also advances the level.
				until(h, () -> s.level != level);
				assertEquals(level + 1, s.level);
				passed[side] = true;
			} else if (diskOnScreen(s)) {
				h.tap(s.disk.getX() + 30, s.disk.getY() + 30);
			} else {
				h.frames(1);
			}
		}
		h.frames(1);
		// The level passes 19, and the game ends before the 30-second limit.
		assertTrue(s.level > 19 && s.time < 30);
		verify(h.resolver).submitScoreGPGS("LEADERBOARD_ID_GAME2", score(s));
	}

	@Test
	public void dummiesHitMissAndFifteenEndTheGame() throws Exception {
		Harness h = new Harness();
		GameScreen s = play(h, 3);
		// One miss beside each kind of dummy.
		boolean[] missed = new boolean[2];
		for (int left = 15; left > 0; left--) {
			int dummies = 0, row = 0, col = 0;
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 3; c++) {
					if (s.game3plansza[r][c] == 0) continue;
					dummies++;
					row = r;
					col = c;
				}
			}
			// Exactly one dummy stands at a time; values under 20 and values from 20 up are
			// treated as two kinds.
			assertEquals(1, dummies);
			int kind = s.game3plansza[row][col] < 20 ? 0 : 1;
			if (!missed[kind]) {
				reloadIfEmpty(h, s);
				float before = s.time;
				h.tap(5, 470);
				assertEquals(5 + Harness.delta, s.time - before, 1e-4);
				missed[kind] = true;
			}
			reloadIfEmpty(h, s);
			// g3wx is indexed by row and g3wy by column, and the offsets aim inside the dummy.
			h.tap(s.g3wx[row] + 15, s.g3wy[col] + 25);
			assertEquals(left - 1, s.howMany);
		}
		assertTrue(missed[0] && missed[1]);
		h.frames(1);
		verify(h.resolver).submitScoreGPGS("LEADERBOARD_ID_GAME3", score(s));
	}

	@Test
	public void sixShotsEmptyTheGunAndReloadRefillsIt() throws Exception {
		Harness h = new Harness();
		GameScreen s = play(h, 1);
		for (int shots = 6; shots > 0; shots--) {
			assertEquals(shots, s.naboje);
			// Six shots at an empty corner empty the gun.
			h.tap(10, 20);
		}
		assertEquals(0, s.naboje);
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 5; col++) {
				// With no bullets, taps on targets do nothing, so both level-0 targets stay
				// standing.
				if (s.game1plansza[row][col] > 0) tapCell(h, row, col);
			}
		}
		assertEquals(2, s.howMany);
		h.tap(160, RELOAD_Y[1]);
		assertEquals(6, s.naboje);
	}

	@Test
	public void endOfAGameAndLeavingOne() throws Exception {
		Harness h = new Harness();
		// Native buffer bytes before the round trip through the game and over screens.
		long bytes = BufferUtils.getAllocatedBytesUnsafe();
		boolean sound = !h.game.menuScreen.sfo;
		h.tap(300, 442);
		GameScreen s = play(h, 3);
		endOf(h, s);
		assertEquals("end", s.what);
		// At the end one tap opens the over screen; once that has faded in, a second tap returns
		// to the menu.
		h.tap(160, 240);
		shown(h, h.game.overScreen);
		h.tap(160, 240);
		assertSame(h.game.menuScreen, h.game.getScreen());
		// Each screen frees its batch on hide, so a game and back leaves no native buffers behind.
		assertEquals(bytes, BufferUtils.getAllocatedBytesUnsafe());
		// A fresh GunS loads the saved setting, which shows the toggle was written out.
		GunS again = new GunS(mock(ActionResolver.class));
		again.create();
		assertEquals(sound, again.menuScreen.sfo);

		h = new Harness();
		play(h, 1);
		// y 33 is a button that leaves a running game for the menu, and HOME does the same from
		// another mode.
		h.tap(160, 33);
		shown(h, h.game.menuScreen);
		play(h, 2);
		h.press(Keys.HOME);
		shown(h, h.game.menuScreen);
	}

	@Test
	public void thirtySecondsEndTheGame() throws Exception {
		Harness h = new Harness();
		GameScreen s = play(h, 1);
		endOf(h, s);
		// With no taps the clock runs to 30 seconds, within one frame.
		assertEquals(30, s.time, Harness.delta);
		verify(h.resolver).submitScoreGPGS("LEADERBOARD_ID_GAME1", score(s));
		// At 30 seconds the score is 3000 - 3000 = 0, so no GAME1 achievement can unlock.
		verify(h.resolver, never()).unlockAchievementGPGS(startsWith("ACHIEVEMENT_ID_GAME1"));
	}

	@Test
	public void fadesRiseOnceAndFallForGood() {
		ExtendScreen e = new ExtendScreen();
		// fadeOut does nothing until fadeout is set. fadeIn reports true only on the call that
		// reaches full alpha. Once fadeout is set, fadeOut keeps reporting true on every call
		// after the fade has finished.
		assertFalse(e.fadeOut(0.2f));
		assertFalse(e.fadeIn(0.2f));
		assertEquals(0.6f, e.alpha, 1e-6);
		assertTrue(e.fadeIn(0.2f));
		assertEquals(1f, e.alpha, 0);
		assertFalse(e.fadeIn(0.2f));
		e.fadeout = true;
		assertFalse(e.fadeOut(0.2f));
		assertEquals(0.4f, e.alpha, 1e-6);
		assertTrue(e.fadeOut(0.2f));
		assertTrue(e.fadeOut(0.2f));
	}
}

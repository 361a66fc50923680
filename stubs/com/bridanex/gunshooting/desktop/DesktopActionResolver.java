package com.bridanex.gunshooting.desktop;

import com.badlogic.gdx.Gdx;
import com.bridanex.gunshooting.ActionResolver;

/**
 * Stand-in for the phone's game services (sign-in, leaderboards, achievements) and ad network,
 * which are not rebuilt on the desktop: each call is only logged.
 */
public class DesktopActionResolver implements ActionResolver {
	private static final String TAG = "ActionResolver";

	@Override
	public void loginGPGS() {
		Gdx.app.log(TAG, "loginGPGS");
	}

	@Override
	public void loadinterstitialAds() {
		Gdx.app.log(TAG, "loadinterstitialAds");
	}

	@Override
	public boolean reklama() {
		// No purchase can be made here, so the ads stay on.
		Gdx.app.log(TAG, "reklama: true");
		return true;
	}

	@Override
	public void getLeaderboardsGPGS() {
		Gdx.app.log(TAG, "getLeaderboardsGPGS");
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
	}

	@Override
	public void unlockAchievementIncGPGS(String achievementId) {
		Gdx.app.log(TAG, "unlockAchievementIncGPGS " + achievementId);
	}

	@Override
	public void submitScoreGPGS(String leaderboardId, int score) {
		Gdx.app.log(TAG, "submitScoreGPGS " + leaderboardId + " " + score);
	}

	@Override
	public void showAds(boolean show) {
		Gdx.app.log(TAG, "showAds " + show);
	}

	@Override
	public void interstitialAds() {
		Gdx.app.log(TAG, "interstitialAds");
	}
}

package com.bridanex.gunshooting;

/**
 * The platform services the screens call: game-services sign-in, leaderboards and achievements,
 * and the ad network.
 */
public interface ActionResolver {
	public void loginGPGS();
	public void loadinterstitialAds();
	/**
	 * True while ads are to be shown, that is for a player who has not paid to remove them.
	 */
	public boolean reklama();
	public void getLeaderboardsGPGS();
	public void unlockAchievementGPGS(String achievementId);
	public void unlockAchievementIncGPGS(String achievementId);
	public void submitScoreGPGS(String leaderboardId, int score);
	public void showAds(boolean show);
	public void interstitialAds();
}

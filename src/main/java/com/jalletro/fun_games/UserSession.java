package com.jalletro.fun_games;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserSession {
    private final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    public String getUserCode() {
        return getUserId().substring(0, 8).toUpperCase();
    }

    public String getPlayerName() {
        return prefs.getString("player_name", "");
    }

    public void setPlayerName(String playerName) {
        prefs.edit().putString("player_name", playerName).apply();
    }

    public String getPlayerImage() {
        return prefs.getString("player_image", "");
    }

    public void setPlayerImage(String playerImage) {
        prefs.edit().putString("player_image", playerImage).apply();
    }

    public String getImagePath() {
        return prefs.getString("image_path", "");
    }

    public void setImagePath(String imagePath) {
        prefs.edit().putString("image_path", imagePath).apply();
    }

    public int getLevel() {
        return prefs.getInt("level", 1);
    }

    public int getCoins() {
        return prefs.getInt("coins", 0);
    }

    public void setCoins(int coins) {
        prefs.edit().putInt("coins", coins).apply();
    }

    public int getDiamonds() {
        return prefs.getInt("diamonds", 0);
    }

    public void setDiamonds(int diamonds) {
        prefs.edit().putInt("diamonds", diamonds).apply();
    }

    public long getLastAdTime() {
        return prefs.getLong("last_ad_time", 0L);
    }

    public void setLastAdTime(long lastAdTime) {
        prefs.edit().putLong("last_ad_time", lastAdTime).apply();
    }

    public boolean isSoundOn() {
        return prefs.getBoolean("sound", true);
    }

    public void setSoundOn(boolean soundOn) {
        prefs.edit().putBoolean("sound", soundOn).apply();
    }

    public boolean isVibrationOn() {
        return prefs.getBoolean("vibration", true);
    }

    public void setVibrationOn(boolean vibrationOn) {
        prefs.edit().putBoolean("vibration", vibrationOn).apply();
    }

    public boolean isShared() {
        return prefs.getBoolean("shared", false);
    }

    public void setShared(boolean shared) {
        prefs.edit().putBoolean("shared", shared).apply();
    }

    public boolean isInvited() {
        return prefs.getBoolean("invited", false);
    }

    public void setInvited(boolean invited) {
        prefs.edit().putBoolean("invited", invited).apply();
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("rated", rated).apply();
    }

    public void saveLink(String link) {
        prefs.edit().putString("link", link).apply();
    }
}

/*
 * Wraps the private "user_session" preferences file with typed getters and setters for the
 * player's profile, currencies, settings and one-time flags. Every instance opens the same file,
 * so instances created by different screens see the same values. Writes use apply, which updates
 * the in-memory values at once and saves to disk in the background. Unset keys fall back to
 * defaults: level 1, zero coins and diamonds, sound and vibration on, flags false and strings
 * empty.
 */
package com.jalletro.fun_games;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserSession {
    private final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /**
     * Creates and stores a random UUID on the first call, so later calls from any screen get the
     * same id for as long as the app's data is kept.
     */
    public String getUserId() {
        if (!prefs.contains("user_id")) {
            prefs.edit().putString("user_id", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("user_id", "");
    }

    public String getUserCode() {
        // The first 8 characters of the id, upper-cased; e.g. an id starting 3f2a9c1e- gives
        // 3F2A9C1E. Calling this creates the id if none exists yet.
        return getUserId().substring(0, 8).toUpperCase();
    }

    public String getPlayerName() { return prefs.getString("player_name", ""); }
    public void setPlayerName(String value) { prefs.edit().putString("player_name", value).apply(); }
    public String getPlayerImage() { return prefs.getString("player_image", ""); }
    public void setPlayerImage(String value) { prefs.edit().putString("player_image", value).apply(); }
    public String getImagePath() { return prefs.getString("image_path", ""); }
    public void setImagePath(String value) { prefs.edit().putString("image_path", value).apply(); }
    public void saveLink(String value) { prefs.edit().putString("link", value).apply(); }
    /**
     * Defaults to 1 when no level has been stored.
     */
    public int getLevel() { return prefs.getInt("level", 1); }
    public int getCoins() { return prefs.getInt("coins", 0); }
    public void setCoins(int value) { prefs.edit().putInt("coins", value).apply(); }
    public int getDiamonds() { return prefs.getInt("diamonds", 0); }
    public void setDiamonds(int value) { prefs.edit().putInt("diamonds", value).apply(); }
    /**
     * Epoch milliseconds. The default 0 makes the main menu treat the last ad as long past, so the
     * ad button starts unlocked.
     */
    public long getLastAdTime() { return prefs.getLong("last_ad_time", 0L); }
    public void setLastAdTime(long value) { prefs.edit().putLong("last_ad_time", value).apply(); }
    public boolean isSoundOn() { return prefs.getBoolean("sound", true); }
    public void setSoundOn(boolean value) { prefs.edit().putBoolean("sound", value).apply(); }
    public boolean isVibrationOn() { return prefs.getBoolean("vibration", true); }
    public void setVibrationOn(boolean value) { prefs.edit().putBoolean("vibration", value).apply(); }
    public boolean isShared() { return prefs.getBoolean("shared", false); }
    public void setShared(boolean value) { prefs.edit().putBoolean("shared", value).apply(); }
    public boolean isInvited() { return prefs.getBoolean("invited", false); }
    public void setInvited(boolean value) { prefs.edit().putBoolean("invited", value).apply(); }
    public boolean isRated() { return prefs.getBoolean("rated", false); }
    public void setRated(boolean value) { prefs.edit().putBoolean("rated", value).apply(); }
}

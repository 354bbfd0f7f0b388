package ads;

/** Stand-in for the rewarded-ad network: loading makes an ad ready, showing uses it up. */
public class RewardedAd {
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        loaded = true;
    }

    public void show() {
        loaded = false;
    }
}

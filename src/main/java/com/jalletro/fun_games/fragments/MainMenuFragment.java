/*
 * Main menu screen. It shows the stored player name, image, coins, diamonds and level, and wires
 * each button to a listener built with this fragment. It also keeps the rewarded-ad button's
 * one-minute cooldown. On creation it fetches the Firestore document config/app; if its
 * latest_version is above the installed version code, it offers an update dialog. refresh redraws
 * everything from UserSession, starts an ad load if none is ready, and warns when there is no
 * connected network.
 */
package com.jalletro.fun_games.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.ShareLinks;
import com.jalletro.fun_games.UserSession;

import ads.RewardedAd;

public class MainMenuFragment extends Fragment implements OnSuccessListener<DocumentSnapshot> {
    UserSession session;
    TextView adTimerText;
    View adButton;
    /**
     * adLoader is the same object as rewardAd, so a load started through one is seen by isLoaded
     * on the other.
     */
    final RewardedAd rewardAd = new RewardedAd();
    final RewardedAd adLoader = rewardAd;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts before the view exists, and its result can arrive after the fragment
        // has left the screen, so onSuccess checks isAdded.
        FirebaseFirestore.getInstance().collection("config").document("app").get()
                .addOnSuccessListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_main_menu, container, false);
        session = new UserSession(getActivity());
        adButton = view.findViewById(R.id.ad_button);
        // The ad button also serves as the countdown label, so it has to be a TextView in the
        // layout.
        adTimerText = (TextView) adButton;
        onClick(R.id.player_image, new ImageSelectClickListener(this));
        onClick(R.id.player_name, new ImageSubmitClickListener(this));
        onClick(R.id.add_image, new AddImageClickListener(this));
        onClick(R.id.ad_button, new RewardAdClickListener(this));
        onClick(R.id.play, new PlayClickListener(this, false));
        onClick(R.id.endless, new PlayClickListener(this, true));
        onClick(R.id.store, new StoreClickListener(this));
        onClick(R.id.weaponry, new WeaponryClickListener(this));
        onClick(R.id.ranking, new RankingClickListener(this));
        onClick(R.id.settings, new SettingsClickListener(this));
        onClick(R.id.share, new ShareClickListener(this));
        onClick(R.id.invite, new InviteClickListener(this));
        onClick(R.id.rate, new RateClickListener(this));
        onClick(R.id.upgrade, new UpgradeClickListener(this));
        onClick(R.id.refresh, new RefreshClickListener(this));
        onClick(R.id.retry, new RetryClickListener(this));
        // Runs last because it needs session, adButton and the inflated view set above.
        refresh();
        return view;
    }

    /**
     * Looks up the id inside this fragment's inflated view, so it works only after onCreateView
     * has set view.
     */
    private void onClick(int id, View.OnClickListener listener) {
        view.findViewById(id).setOnClickListener(listener);
    }

    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    void refresh() {
        setText(R.id.player_name, session.getPlayerName());
        setText(R.id.coins_text, "Coins: " + session.getCoins());
        setText(R.id.diamonds_text, "Diamonds: " + session.getDiamonds());
        setText(R.id.level_text, "Level " + session.getLevel());
        ((ImageView) view.findViewById(R.id.player_image)).setImageDrawable(Drawable.createFromPath(session.getImagePath()));
        // The cooldown is 60 seconds from the last ad time. For example, an ad 45 s ago locks the
        // button and shows 15, while 60 s or more unlocks it and shows ADS.
        long seconds = AppUtils.secondsBetween(session.getLastAdTime(), System.currentTimeMillis());
        adButton.setBackgroundResource(seconds < 60L ? R.drawable.round_locked : R.drawable.round_normal);
        adTimerText.setText(seconds < 60L ? "" + (60L - seconds) : "ADS");
        // Loads only when no ad is ready, so repeated refreshes don't reload an ad that is already
        // loaded.
        if (!rewardAd.isLoaded()) {
            AppUtils.loadAd(adLoader);
        }
        // getActiveNetworkInfo is null when there is no default network, which is treated the same
        // as a network that is not connected.
        NetworkInfo network = requireContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            AlertDialog dialog = AppUtils.showDialog(getContext(), "No internet connection", "Retry", "Close");
            // Listeners are set after show, when getButton can return the buttons; each listener
            // is given the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DismissAndRefreshClickListener(this, dialog));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissOnlyClickListener(this, dialog));
        }
    }

    /**
     * Uses the stored name as the title and the saved picture as the icon; Close gets its listener
     * after show for the same reason as in refresh.
     */
    void showProfile() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(session.getPlayerName())
                .setIcon(Drawable.createFromPath(session.getImagePath())).setPositiveButton("Close", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DismissClickListener(this, dialog));
    }

    @Override
    public void onSuccess(DocumentSnapshot config) {
        // getLong returns null when the field is missing, and a null value skips the prompt.
        Long latestVersion = config.getLong("latest_version");
        try {
            // isAdded guards requireContext, which throws once the fragment is detached. For
            // example, latest_version 12 against installed version code 11 shows the dialog, while
            // 11 against 11 does not.
            if (latestVersion != null && isAdded() && latestVersion > requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).getLongVersionCode()) {
                AlertDialog dialog = AppUtils.showDialog(getContext(), "A new version is available", "Update", "Later");
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DismissAndUpgradeClickListener(this, dialog));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(this, dialog));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void showUpgrade() {
        // The market URI opens the store app's page for this package.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
    }

    void rateApp() {
        // Rating opens the same store page as updating.
        showUpgrade();
    }

    Intent createShareIntent(Activity activity) {
        // The shared text is the store link with this user's code as the referrer value, ending
        // e.g. in referrer=3F2A9C1E.
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, ShareLinks.baseLink + session.getUserCode());
    }

    Intent createInviteIntent(Activity activity) {
        // Invitations send exactly the same text as sharing.
        return createShareIntent(activity);
    }
}

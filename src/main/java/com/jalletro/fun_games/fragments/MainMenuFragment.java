package com.jalletro.fun_games.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.ShareLinks;
import com.jalletro.fun_games.UserSession;

import java.io.File;

import ads.RewardedAd;

public class MainMenuFragment extends Fragment {
    UserSession session;
    TextView adTimerText;
    View adButton;
    final RewardedAd rewardAd = new RewardedAd();
    final RewardedAd adLoader = rewardAd;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseFirestore.getInstance().collection("config").document("app").get()
                .addOnSuccessListener(new UpdateCheckListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_main_menu, container, false);
        session = new UserSession(getActivity());
        adButton = view.findViewById(R.id.ad_button);
        adTimerText = (TextView) adButton;
        view.findViewById(R.id.player_image).setOnClickListener(new ImageSelectClickListener(this));
        view.findViewById(R.id.player_name).setOnClickListener(new ImageSubmitClickListener(this));
        view.findViewById(R.id.add_image).setOnClickListener(new AddImageClickListener(this));
        adButton.setOnClickListener(new RewardAdClickListener(this));
        view.findViewById(R.id.play).setOnClickListener(new PlayClickListener(this, false));
        view.findViewById(R.id.endless).setOnClickListener(new PlayClickListener(this, true));
        view.findViewById(R.id.store).setOnClickListener(new StoreClickListener(this));
        view.findViewById(R.id.weaponry).setOnClickListener(new WeaponryClickListener(this));
        view.findViewById(R.id.ranking).setOnClickListener(new RankingClickListener(this));
        view.findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));
        view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        view.findViewById(R.id.invite).setOnClickListener(new InviteClickListener(this));
        view.findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        view.findViewById(R.id.upgrade).setOnClickListener(new UpgradeClickListener(this));
        view.findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
        view.findViewById(R.id.retry).setOnClickListener(new RetryClickListener(this));
        refresh();
        return view;
    }

    void refresh() {
        ((TextView) view.findViewById(R.id.player_name)).setText(session.getPlayerName());
        ((TextView) view.findViewById(R.id.coins_text)).setText("Coins: " + session.getCoins());
        ((TextView) view.findViewById(R.id.diamonds_text)).setText("Diamonds: " + session.getDiamonds());
        ((TextView) view.findViewById(R.id.level_text)).setText("Level " + session.getLevel());
        if (session.getImagePath().length() > 0) {
            ((ImageView) view.findViewById(R.id.player_image)).setImageURI(Uri.fromFile(new File(session.getImagePath())));
        }
        long seconds = AppUtils.secondsBetween(session.getLastAdTime(), System.currentTimeMillis());
        if (seconds < 60L) {
            adButton.setBackgroundResource(R.drawable.round_locked);
            adTimerText.setText("" + (60L - seconds));
        } else {
            adButton.setBackgroundResource(R.drawable.round_normal);
            adTimerText.setText("ADS");
        }
        if (!rewardAd.isLoaded()) {
            AppUtils.loadAd(adLoader);
        }
        NetworkInfo network = ((ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            AlertDialog dialog = AppUtils.showDialog(getContext(), "No internet connection", "Retry", "Close");
            dialog.findViewById(R.id.dialog_positive).setOnClickListener(new DismissAndRefreshClickListener(this, dialog));
            dialog.findViewById(R.id.dialog_negative).setOnClickListener(new DismissOnlyClickListener(this, dialog));
        }
    }

    void showProfile() {
        AlertDialog dialog = AppUtils.showDialog(getContext(), session.getPlayerName(), "Close", null);
        ImageView image = dialog.findViewById(R.id.dialog_image);
        image.setImageURI(Uri.fromFile(new File(session.getImagePath())));
        image.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.dialog_positive).setOnClickListener(new DismissClickListener(this, dialog));
    }

    void showUpdateDialog() {
        AlertDialog dialog = AppUtils.showDialog(getContext(), "A new version of the game is available", "Update", "Later");
        dialog.findViewById(R.id.dialog_positive).setOnClickListener(new DismissAndUpgradeClickListener(this, dialog));
        dialog.findViewById(R.id.dialog_negative).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    void showUpgrade() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
    }

    void rateApp() {
        showUpgrade();
    }

    Intent createShareIntent(Activity activity) {
        return createSendIntent("Play Krish Virus Fight with me: ");
    }

    Intent createInviteIntent(Activity activity) {
        return createSendIntent("Join me in Krish Virus Fight with my code " + session.getUserCode() + ": ");
    }

    private Intent createSendIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + ShareLinks.baseLink + session.getUserCode());
        return Intent.createChooser(intent, "Share via");
    }
}

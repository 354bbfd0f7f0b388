/*
 * Drives the KrishVirusFightGame activity under Robolectric through its menu, profile, ad,
 * refresh, update, settings, ranking, weaponry, endless and store flows. Each test checks views,
 * toasts, dialogs, started intents, session values or documents in the in-memory Firestore. Every
 * test must call start, directly or through openStore, before any helper, because activity stays
 * null until then. Most steps idle the main looper so that posted fragment changes, dialogs and
 * toasts exist before the next assertion. The store tests put TestBilling in the fragment's
 * billingService, so they can check which SKU was bought and which token was consumed.
 */
package com.jalletro.fun_games.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import billing.service.remote.aidl.BillingService;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.UserSession;
import com.jalletro.fun_games.billing.PurchaseVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Tests set values through session before start, and the activity is expected to show them.
     */
    final Context app = RuntimeEnvironment.getApplication();
    final UserSession session = new UserSession(app);
    /**
     * getInstance returns one shared in-memory store, so documents written here are the ones the
     * activity reads.
     */
    final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Null until start runs; all view helpers below read it.
     */
    KrishVirusFightGame activity;

    void start() {
        // setupActivity takes the activity through create, start, resume and visible, and the idle
        // then runs work those steps posted.
        activity = Robolectric.setupActivity(KrishVirusFightGame.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, or with 0 the dialog's first button. */
    void click(int id) {
        (id == 0 ? ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) : activity.findViewById(id)).performClick();
        // Idling here lets a click's posted work, such as a fragment transaction, dialog or toast,
        // land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Object shown() {
        // The fragment in the content container is the current screen; callers cast it, so a
        // different screen fails with ClassCastException.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    String text(int id) {
        // Fails if the id is not in the current layout or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void submit(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // The text is set before submit is pressed, so the fragment reads the new value.
        click(R.id.submit_button);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theMenuShowsThePlayer() {
        session.setPlayerName("Krish");
        session.setDiamonds(7);
        // Level is never set, so a fresh session is expected to show Level 1.
        start();
        assertEquals("Krish", text(R.id.player_name));
        assertEquals("Diamonds: 7", text(R.id.diamonds_text));
        assertEquals("Level 1", text(R.id.level_text));
    }

    @Test
    public void aNewProfileIsCheckedAndSavedThenTheFriendCodeThenTheProfileDialogShows() throws Exception {
        start();
        click(R.id.player_name);
        submit(R.id.name_input, "Krish");
        // Submitting a valid name without a picture is refused first.
        assertEquals("Please select camera button and add image", toast());
        click(R.id.camera_button);
        // The dialog from the camera button is confirmed, and that is expected to request storage
        // read permission.
        click(0);
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ((ProfileFragment) shown()).onRequestPermissionsResult(2231, null, new int[]{0});
        // Request 2231 is answered as granted (0 is PERMISSION_GRANTED), after which the fragment
        // must have started an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        ((ProfileFragment) shown()).onActivityResult(2232, -1, new Intent().setData(Uri.parse("android.resource://com.jalletro.fun_games/" + R.drawable.round_normal)));
        // The picker result (code 2232, RESULT_OK -1, a resource URI) supplies the image, so the
        // length rule is checked next: "Kri" has 3 characters and is refused, while "Krish" with 5
        // passes.
        submit(R.id.name_input, "Kri");
        assertEquals("Player name should be greater then 3 character", toast());
        submit(R.id.name_input, "Krish");
        // The saved image file must hold more than 100 bytes, so something real was written.
        assertTrue(new File(session.getImagePath()).length() > 100);
        // After the name comes the friend code step, where an empty code is refused.
        submit(R.id.friend_code_input, "");
        assertEquals("Please enter your friend's code", toast());
        submit(R.id.friend_code_input, "AB12CD34");
        // The stub's task is already complete, so getResult reads the saved user document at once.
        DocumentSnapshot user = firestore.collection("Users").document(session.getUserId()).get().getResult();
        assertEquals("Krish", user.getString("name"));
        assertEquals("AB12CD34", user.getString("friend_code"));
        // Pressing the player image opens the profile dialog, and its first button must close it.
        click(R.id.player_image);
        click(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareInviteAndRateSetTheirFlags() {
        start();
        click(R.id.share);
        click(R.id.invite);
        click(R.id.rate);
        assertTrue(session.isShared() && session.isInvited() && session.isRated());
    }

    @Test
    public void theAdWaitsAMinuteThenShowsALoadedAdElseLoadsOne() {
        start();
        // The last ad was 5000 ms ago, so with a one-minute wait 60 - 5 = 55 seconds remain.
        session.setLastAdTime(System.currentTimeMillis() - 5000L);
        click(R.id.ad_button);
        assertEquals("Please try after 55", toast());
        // With the last ad time reset to 0 the wait is over, and the button is expected to start a
        // countdown at 59.
        session.setLastAdTime(0L);
        click(R.id.ad_button);
        assertEquals("59", text(R.id.ad_button));
        session.setLastAdTime(0L);
        click(R.id.ad_button);
        // After a further reset, the click must leave a rewarded ad loaded on the menu fragment.
        assertTrue(((MainMenuFragment) shown()).rewardAd.isLoaded());
    }

    @Test
    public void offlineRefreshShowsTheConnectionDialogWhoseRetryRefreshes() {
        start();
        // With no active network, refresh is expected to show the connection dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.refresh);
        // Coins change before Retry is pressed, so 50 shows only if Retry reloads the menu from
        // the session.
        session.setCoins(50);
        click(0);
        assertEquals("Coins: 50", text(R.id.coins_text));
    }

    @Test
    public void aNewerVersionInFirestoreShowsTheUpdateDialog() {
        // Version 2 is stored before launch, so the activity sees a newer version and shows the
        // update dialog.
        firestore.collection("config").document("app").set(Map.of("latest_version", 2), SetOptions.merge());
        start();
        firestore.collection("config").document("app").set(Map.of("latest_version", 1), SetOptions.merge());
        click(0);
        assertEquals("market://details?id=com.jalletro.fun_games", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsSwitchOffTheVibration() {
        start();
        click(R.id.settings);
        click(R.id.vibration_switch);
        // The feedback call is made directly after the switch, and the shadow Vibrator must stay
        // idle.
        AppUtils.playClickFeedback(activity);
        assertFalse(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
    }

    @Test
    public void rankingListsThePlayersByLevel() {
        // Users at levels 0 and 99 are stored before start; the first row must be the level-99
        // user, formatted as "name - Level n".
        firestore.collection("Users").document("low").set(Map.of("name", "Low", "level", 0), SetOptions.merge());
        firestore.collection("Users").document("top").set(Map.of("name", "Top", "level", 99), SetOptions.merge());
        start();
        click(R.id.ranking);
        assertEquals("Top - Level 99", ((ListView) activity.findViewById(android.R.id.list)).getItemAtPosition(0));
    }

    @Test
    public void weaponryOpensAboveLevelFive() {
        start();
        click(R.id.weaponry);
        assertEquals("Need to complete level 5 to unlock weaponry", toast());
        // Writing level 6 straight into the user_session preferences passes the level-5 gate, and
        // the list then has 3 rows.
        app.getSharedPreferences("user_session", 0).edit().putInt("level", 6).apply();
        click(R.id.weaponry);
        assertEquals(3, ((ListView) activity.findViewById(android.R.id.list)).getCount());
    }

    @Test
    public void endlessStartsTheGameSceneAndClosesTheMenu() {
        start();
        click(R.id.endless);
        // The started intent carries start_end_less true, and the menu finishes itself.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("start_end_less", false));
        assertTrue(activity.isFinishing());
    }

    /** Every pack costs $0.99. */
    static class TestBilling extends BillingService.Stub {
        /**
         * SKU from the last getBuyIntent call; null until a buy.
         */
        String bought;
        /**
         * Token from the last consumePurchase call.
         */
        String consumed;

        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            ArrayList<String> details = new ArrayList<>();
            // Adds one detail string per requested id, in request order, to the same bundle that
            // came in.
            for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{'productId':'" + id + "','price':'$0.99'}");
            }
            skus.putStringArrayList("DETAILS_LIST", details);
            return skus;
        }

        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            bought = sku;
            // The returned bundle is empty, so no purchase screen opens; tests only check bought.
            return new Bundle();
        }

        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed = purchaseToken;
            // 0 is the billing API's OK response.
            return 0;
        }
    }

    final TestBilling billing = new TestBilling();

    StoreFragment openStore() {
        start();
        click(R.id.store);
        StoreFragment store = (StoreFragment) shown();
        // The fake goes in after the fragment exists; the task is run directly, and the idle
        // delivers what it posted to the adapter.
        store.billingService = billing;
        new PriceFetchTask(store).run();
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void theStoreListsThePacksWithTheirPricesAndBuys() {
        // The store lists 12 packs. Tapping the parent of the first price row buys coin_10, and
        // closing the dialog returns to the main menu.
        assertEquals(12, openStore().adapter.getItemCount());
        assertEquals("$0.99", text(R.id.product_price));
        ((android.view.View) activity.findViewById(R.id.product_price).getParent()).performClick();
        assertEquals("coin_10", billing.bought);
        click(R.id.close_dialog);
        assertTrue(shown() instanceof MainMenuFragment);
    }

    @Test
    public void aBadSignatureIsRefusedAndARecordedPurchaseCredited() {
        StoreFragment store = openStore();
        // Request 1003 with RESULT_OK and a signature that fails verification: the token is still
        // consumed, and a failure dialog is shown.
        shadowOf(activity).callOnActivityResult(1003, -1, new Intent().putExtra("INAPP_DATA_SIGNATURE", "AAAA")
                .putExtra("INAPP_PURCHASE_DATA", "{'productId':'coin_10','purchaseToken':'token'}"));
        assertEquals("token", billing.consumed);
        assertEquals("Purchase is unsuccessful.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        // Both purchases have purchaseState 0; together they must credit 3000 coins and 300
        // diamonds.
        store.recordPurchase("{'productId':'coin_10','orderId':'1','purchaseState':0,'purchaseTime':1}");
        store.recordPurchase("{'productId':'diamond_50','orderId':'2','purchaseState':0,'purchaseTime':1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, session.getCoins());
        assertEquals(300, session.getDiamonds());
    }

    @Test
    public void theVerifierAcceptsOnlyDataSignedWithTheKey() throws Exception {
        // A fresh RSA pair signs "data" with SHA1withRSA. The verifier gets the Base64 X.509
        // public key and the Base64 signature, and must accept "data" and reject "date", which
        // differs by one letter.
        var keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("data".getBytes());
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        assertTrue(PurchaseVerifier.verifyPurchase(key, "data", signature));
        assertFalse(PurchaseVerifier.verifyPurchase(key, "date", signature));
    }
}

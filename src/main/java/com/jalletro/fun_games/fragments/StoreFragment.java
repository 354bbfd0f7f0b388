/*
 * Runs the in-app store screen: it lists coin and diamond packs, binds to the billing service in
 * com.android.vending, launches purchases and records completed ones. onCreateView builds the
 * list, creates the BillingConnection and binds with it. A product click sets purchaseInProgress
 * and starts a buy intent. Its result returns to onActivityResult, which consumes the purchase,
 * checks the signature and hands the data to a PurchaseRunnable thread. recordPurchase writes the
 * purchase to Firestore, with separate listeners for completion and failure.
 */
package com.jalletro.fun_games.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.service.remote.aidl.BillingService;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.UserSession;
import com.jalletro.fun_games.adapters.ProductAdapter;
import com.jalletro.fun_games.billing.PurchaseVerifier;
import com.jalletro.fun_games.models.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreFragment extends Fragment {
    /**
     * Catalog shared with the adapter, which is given this same list. loadProducts appends to it
     * and recordPurchase looks products up in it.
     */
    ArrayList<Product> products = new ArrayList<>();
    /**
     * Remote billing interface. launchPurchaseFlow, fetchItemPrices and onDestroy check it for
     * null before using it.
     */
    BillingService billingService;
    ProductAdapter adapter;
    private RecyclerView recyclerView;
    UserSession session;
    AlertDialog progressDialog;
    /**
     * Created by initBilling and used both to bind and to unbind, so the same instance must be
     * kept.
     */
    private ServiceConnection billingConnection;
    private FirebaseFirestore firestore;

    /**
     * Handles the buy intent result. Request code 1003 matches the one passed to
     * startIntentSenderForResult in launchPurchaseFlow; any other code or a cancelled result only
     * logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("kjdfhskdf", "fragment on activity result called ");
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Log.e("sdkfskfsflsdf", "inside if part ");
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String purchaseSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            Log.e("kjdfhskdf", "this is data signature " + purchaseSignature);
            Log.e("kjdfhskdf", "this is purchase data " + purchaseData);
            try {
                JSONObject jo = new JSONObject(purchaseData);
                Log.e("sdkfskfsflsdf", "consuming the product try part ");
                // Consumes the purchase by the token in its JSON. A JSON or remote error skips
                // every step below and is only logged.
                billingService.consumePurchase(3, getActivity().getPackageName(),
                        jo.getString("purchaseToken"));
                Log.e("kjdfhskdf", "after modification data is  " + jo);
                // Only data whose signature checks out is handed to a PurchaseRunnable, which runs
                // on a new thread.
                if (isSignatureValid(purchaseData, purchaseSignature)) {
                    new Thread(
                            new PurchaseRunnable(StoreFragment.this,
                                    purchaseData)
                    ).start();

                } else {
                    Log.e("kjdfhskdf", " wrong purchase " + jo);
                    // A rejected signature clears the in-progress flag so the store accepts
                    // another purchase, and tells the user it failed.
                    purchaseInProgress = false;
                    AppUtils.showMessage(getContext(), 0, "Purchase is unsuccessful.", false);
                }
            } catch (JSONException | RemoteException e) {
                Log.e("sdkfskfsflsdf", "cath bolock error  " + e.getMessage());
                Log.e("sjhfskjff", "this is error " + e.getMessage());
            }

        } else
            Log.e("sdkfskfsflsdf", "inside else part ");
    }


    /**
     * Steps run in a fixed order: the session is created before setupViews reads coins and
     * diamonds from it, Firestore is set before any purchase is recorded, and initBilling runs
     * before bindService so the connection is not null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_store_shop_screen, null);
        session = new UserSession(getActivity());
        ImageView cancel = view.findViewById(R.id.close_dialog);
        recyclerView = view.findViewById(R.id.recycler_view);
        firestore = FirebaseFirestore.getInstance();

        cancel.setOnClickListener(new CloseClickListener(this));

        setupViews(view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        adapter = new ProductAdapter(getActivity(), products
                , StoreFragment.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        progressDialog = AppUtils.createProgressDialog(getActivity());
        initBilling();
        //service
        Intent i =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes this an explicit intent, which bindService requires on newer
        // Android versions.
        i.setPackage("com.android.vending");
        getActivity().bindService(i, billingConnection, Context.BIND_AUTO_CREATE);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only once the service has been set, which ties the unbind to a connection that
        // was actually made.
        if (billingService != null) getActivity().unbindService(billingConnection);
    }


    /**
     * Turns one purchase JSON into a Firestore record. It finds the product by productId, derives
     * the reward text, and merges the fields into Users/{userId}/purchase/{orderId}. A JSON error
     * is logged and nothing is written.
     */
    final void recordPurchase(String purchase) {

        try {
            HashMap<String, Object> data = new HashMap<>();

            JSONObject object = new JSONObject(purchase);
            // Cleared as soon as parsing succeeds, before the write, so the store accepts a new
            // click while the save is still pending.
            purchaseInProgress = false;
            Product product = new Product(object.getString("productId"));
            int index = products.indexOf(product);

            int rewardType = products.get(index).getRewardType();
            int rewardAmount = products.get(index).getRewardAmount();

            String value = "";

            // Reward type 1 means coins and anything else means diamonds. For example, coin_30
            // gives "5000 Coins" and diamond_50 gives "300 Diamonds".
            if ( rewardType == 1) {
                value = rewardAmount + " Coins";
            } else {
                value = rewardAmount + " Diamonds";
            }

            Log.e("dsfksfjkfs", "this is success purchase data " + purchase);
            data.put("order_id", object.getString("orderId"));
            data.put("purchase_state", object.getInt("purchaseState"));
            data.put("purchase_time", "" + object.getLong("purchaseTime"));
            data.put("product_id", object.getString("productId"));
            data.put("purchase_response", purchase);
            data.put("reward_text", value);
            data.put("reward_amount", rewardAmount);
            data.put("reward_type", rewardType);
            data.put("purchase_saved_time_stamp", FieldValue.serverTimestamp());
            data.put("price", "" + products.get(index).getPrice());
            // The currency is the first character of the stored price text, so "$0.99" yields "$".
            data.put("currency", products.get(index).getPrice().substring(0, 1));

            // Because the orderId is the document id and the write uses a merge, saving the same
            // order again updates one document instead of adding another.
            firestore.collection("Users")
                    .document(session.getUserId())
                    .collection("purchase")
                    .document(object.getString("orderId")).set(data, SetOptions.merge())
                    .addOnCompleteListener(new SaveCompleteListener(StoreFragment.this,rewardAmount, rewardType))
                    .addOnFailureListener(new SaveFailureListener(StoreFragment.this));

        } catch (JSONException e) {
            Log.e("sdkfsdf", "this is eror " + e.getMessage());
        }
    }

    private void setupViews(View view) {
        ((TextView) view.findViewById(R.id.coins_text)).setText("Coins: " + session.getCoins());
        ((TextView) view.findViewById(R.id.diamonds_text)).setText("Diamonds: " + session.getDiamonds());
    }

    /**
     * A PriceFetchTask on a new thread fetches the prices, which keeps the remote call off the
     * main thread. When there is no service yet, this only logs.
     */
    private void fetchItemPrices() {
        Log.e("dfsklfsf", "calling  setItemPrice");
        if (billingService != null) {
            Log.e("dfsklfsf", "inside if calling  setItemPrice");
            new Thread(
                    new PriceFetchTask(StoreFragment.this)

            ).start();
        } else {
            Log.e("dfsklfsf", "billing is null calling  setItemPrice");
        }

    }


    /**
     * Blocks a second purchase flow. It is set on a product click and cleared when a purchase is
     * recorded or its signature is rejected.
     */
    boolean purchaseInProgress = false;

    /**
     * Drops the click while another purchase is in progress, then marks one as started before
     * launching.
     */
    public void onProductClicked(Product product, int position) {
        if (purchaseInProgress)
            return;
        purchaseInProgress = true;
        launchPurchaseFlow(product.getProductId());

    }


    /**
     * Requests a buy intent for an "inapp" item and starts it for a result with request code 1003,
     * which onActivityResult checks. Without a bound service nothing is launched, and any
     * exception is logged.
     */
    private void launchPurchaseFlow(String id) {
        if (billingService != null) {

            try {
                Bundle buyIntentBundle =
                        billingService.getBuyIntent(
                                3,
                                getActivity().getPackageName(),
                                id,
                                "inapp",
                                "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ"
                        );
                PendingIntent pendingIntent =
                        buyIntentBundle.getParcelable("BUY_INTENT");
                getActivity()
                        .startIntentSenderForResult(
                                pendingIntent.getIntentSender(),
                                1003,
                                new Intent(),
                                0,
                                0,
                                0
                        );
            } catch (Exception e) {
                Log.e("jkdfhskfsf", "this is purchase " + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * Checks the purchase data against its signature with the embedded public key through
     * PurchaseVerifier. An IOException counts as invalid and returns false.
     */
    private boolean isSignatureValid(String purchaseData, String signature) {

        String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmISQ799t8xM0tKy478iTEH1sQAJ7wK9Ph0qGKNrh3MvbSbrCnwtoM+DbzLkSYnfix843jg//BANhwqBFNNmn6twPjPDnCjVOW1iZeXW4yrE+aZ4zye8M8GLJ/hY3isLpmIjf1tY6fMqV3pTZ/SfBei2fPWuSOLRZoN8XMoodC6yfCnaWVxJLuowVXMgcFnkhF34F0u5SkBRjKtBbE9ELaZ8UdI33N6l/YFQEsju8DoDgF2xOCZ5JAlq84JasjU+gGvWIv6iayou5lGwFPFoSOpblkmyattuDQqd0hGDI2f8Twctj0PCXXGgiYwhB99II6mnZDfQmLaiOaEEd2rcOFwIDAQAB";

        try {
            return PurchaseVerifier.verifyPurchase(base64PublicKey, purchaseData, signature);
        } catch (IOException e) {
            Log.e("djkgsdfs", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    /**
     * Adds six coin packs (reward type 1) and six diamond packs (type 2). Each id from the comma
     * list is paired by position with its image and amount, so ids[3] is coin_100 for 220000
     * coins. fetchItemPrices runs once all twelve packs are in the list.
     */
    final void loadProducts() {
        String IAB_COIN_PACK = "coin_10,coin_30,coin_50,coin_100,coin_250,coin_500," +
                "diamond_10,diamond_50,diamond_100,diamond_250,diamond_500,diamond_1000";


        String[] ids = IAB_COIN_PACK.split(",");

        products.add(new Product(R.drawable.coin_pack_1, 3000, ids[0].trim(), "", 1));
        products.add(new Product(R.drawable.coin_pack_2, 5000, ids[1].trim(), "", 1));
        products.add(new Product(R.drawable.coin_pack_3, 10000, ids[2].trim(), "", 1));
        products.add(new Product(R.drawable.coin_pack_4, 220000, ids[3].trim(), "", 1));
        products.add(new Product(R.drawable.coin_pack_5, 300000, ids[4].trim(), "", 1));
        products.add(new Product(R.drawable.coin_pack_6, 600000, ids[5].trim(), "", 1));


//for diamond
        products.add(new Product(R.drawable.gem_pack_1, 50, ids[6].trim(), "", 2));
        products.add(new Product(R.drawable.gem_pack_2, 300, ids[7].trim(), "", 2));
        products.add(new Product(R.drawable.gem_pack_3, 1000, ids[8].trim(), "", 2));
        products.add(new Product(R.drawable.gem__pack_4, 10000, ids[9].trim(), "", 2));
        products.add(new Product(R.drawable.gem_pack_5, 15000, ids[10].trim(), "", 2));
        products.add(new Product(R.drawable.gem__pack_6, 50000, ids[11].trim(), "", 2));

        fetchItemPrices();
    }

    /**
     * Only creates the ServiceConnection; the bind itself happens afterwards in onCreateView.
     */
    private void initBilling() {
        Log.e("ksdfjhkfs", "initializing the billing");
        billingConnection = new BillingConnection(this);
    }
}

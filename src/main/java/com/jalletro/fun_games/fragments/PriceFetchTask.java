/*
 * Asks the billing service's getSkuDetails (API version 3, in-app items) for the current prices of
 * all products in the store fragment. It writes each returned price onto the matching Product,
 * then refreshes the list. The refresh is posted with runOnUiThread, so run can execute off the UI
 * thread. A non-zero response code or an error leaves the old prices in place.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.os.RemoteException;

import com.jalletro.fun_games.models.Product;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class PriceFetchTask implements Runnable {
    final StoreFragment screen;

    PriceFetchTask(StoreFragment screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        ArrayList<String> productIds = new ArrayList<>();
        for (Product product : this.screen.products) {
            productIds.add(product.getProductId());
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", productIds);
        try {
            Bundle details = this.screen.billingService.getSkuDetails(3, this.screen.requireActivity().getPackageName(), "inapp", query);
            // Response code 0 means success; any other code skips the update.
            if (details.getInt("RESPONSE_CODE") == 0) {
                for (String detail : details.getStringArrayList("DETAILS_LIST")) {
                    JSONObject object = new JSONObject(detail);
                    // Products are matched by id alone, since Product.equals compares only
                    // productId, so the lookup object needs no other fields.
                    int index = this.screen.products.indexOf(new Product(object.getString("productId")));
                    this.screen.products.get(index).setPrice(object.getString("price"));
                }
                this.screen.requireActivity().runOnUiThread(this.screen.adapter::notifyDataSetChanged);
            }
        } catch (RemoteException | JSONException e) {
            e.printStackTrace();
        }
    }
}

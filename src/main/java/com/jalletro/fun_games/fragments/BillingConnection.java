/*
 * Connection callback for the store screen. When the billing service binds, it stores the
 * interface on the fragment, loads its products and refreshes the list. On disconnect it nulls
 * that field again.
 */
package com.jalletro.fun_games.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.service.remote.aidl.BillingService;

class BillingConnection implements ServiceConnection {
    final StoreFragment screen;

    BillingConnection(StoreFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.screen.billingService = BillingService.Stub.asInterface(binder);
        this.screen.loadProducts();
        this.screen.adapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.screen.billingService = null;
    }
}

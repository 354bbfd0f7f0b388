/*
 * Passes a purchase's data to the store screen on the UI thread. There it shows the progress
 * dialog and then calls recordPurchase with that data. Both steps touch views, so they are posted
 * to the UI thread whichever thread calls run.
 */
package com.jalletro.fun_games.fragments;

class PurchaseRunnable implements Runnable {
    final StoreFragment screen;
    final String purchaseData;

    PurchaseRunnable(StoreFragment screen, String purchaseData) {
        this.screen = screen;
        this.purchaseData = purchaseData;
    }

    @Override
    public void run() {
        this.screen.requireActivity().runOnUiThread(() -> {
            this.screen.progressDialog.show();
            this.screen.recordPurchase(this.purchaseData);
        });
    }
}

/*
 * Finishes a store purchase once its task completes. On success it adds amount to the local coins
 * (type 1) or diamonds (any other type), closes the progress dialog and shows a success message.
 * An unsuccessful task does nothing here.
 */
package com.jalletro.fun_games.fragments;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.fun_games.AppUtils;

class SaveCompleteListener implements OnCompleteListener<Void> {
    final StoreFragment screen;
    final int amount;
    final int type;

    SaveCompleteListener(StoreFragment screen, int amount, int type) {
        this.screen = screen;
        this.amount = amount;
        this.type = type;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            if (this.type == 1) {
                // Reads, adds and writes the local balance; e.g. 120 coins plus an amount of 500
                // stores 620.
                this.screen.session.setCoins(this.screen.session.getCoins() + this.amount);
            } else {
                this.screen.session.setDiamonds(this.screen.session.getDiamonds() + this.amount);
            }
            this.screen.progressDialog.dismiss();
            AppUtils.showMessage(this.screen.getContext(), 1,
                    "You got " + this.amount + (this.type == 1 ? " Coins" : " Diamonds"), true);
        }
    }
}

/*
 * Ends a failed purchase save by closing the store's progress dialog and showing a Failed message
 * built from the exception. If the exception has no message, string concatenation puts the text
 * null after the prefix.
 */
package com.jalletro.fun_games.fragments;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalletro.fun_games.AppUtils;

class SaveFailureListener implements OnFailureListener {
    final StoreFragment screen;

    SaveFailureListener(StoreFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Exception e) {
        this.screen.progressDialog.dismiss();
        AppUtils.showMessage(this.screen.getContext(), 0, "Purchase is not saved: " + e.getMessage(), true);
    }
}

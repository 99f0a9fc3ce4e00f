/*
 * Click listener that forwards every click to the activity's onBackPressed, so any view it is
 * attached to behaves like the back key.
 */
package com.pridefen.appwall;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    private AppwallActivity activity;

    BackButtonListener(AppwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

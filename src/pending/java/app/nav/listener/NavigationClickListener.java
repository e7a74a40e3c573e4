/*
 * Click listener holding a NavController and an AppBarConfiguration, both final after
 * construction. On click it passes both, with the clicked view, to one of two static NavigationUI
 * methods picked by the variant.
 */
package app.nav.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavigationClickListener implements View.OnClickListener {
    // selects which navigation handler runs on click
    public final int variant;
    public final AppBarConfiguration configuration;
    public final NavController controller;

    /**
     * Arguments come as controller, configuration, then variant. Swapping the first two does not
     * compile, since their types differ.
     */
    public NavigationClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int i) {
        this.variant = i;
        this.controller = navController;
        this.configuration = appBarConfiguration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 calls NavigationUI.d; every other value calls NavigationUI.f. Both get the
        // same three arguments, and the locals only copy the fields.
        switch (this.variant) {
            case 0:
                NavController navController = this.controller;
                AppBarConfiguration appBarConfiguration = this.configuration;
                NavigationUI.d(navController, appBarConfiguration, view);
                return;
            default:
                NavController navController2 = this.controller;
                AppBarConfiguration appBarConfiguration2 = this.configuration;
                NavigationUI.f(navController2, appBarConfiguration2, view);
                return;
        }
    }
}

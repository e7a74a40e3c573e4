/*
 * Serves two separate callback roles: a preference change listener that defers to
 * AppConfigFragment, and a datatransport Transformer that forwards its input to
 * TransportClientModule.
 */
package org.dalsano.shortdrama.ui.info;

import androidx.preference.Preference;

import com.google.android.datatransport.Transformer;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

public final class AppConfigPreferenceListener implements Preference.OnPreferenceChangeListener, Transformer {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The preference framework stores the new value only when this returns true.
        return AppConfigFragment.toggleRecommendsOnExit(preference, newValue);
    }

    @Override
    public Object apply(Object instance) {
        // The input must be a byte array, or the cast throws ClassCastException.
        return TransportClientModule.b((byte[]) instance);
    }
}

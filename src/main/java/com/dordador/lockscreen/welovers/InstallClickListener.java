/*
 * Builds a market details URI from the package of the fragment's context and starts it as a view
 * intent from the fragment.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page.
 */
class InstallClickListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    InstallClickListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=" + settingsFragment.context.getPackageName())));
        // False reports the click as not handled by this listener.
        return false;
    }
}

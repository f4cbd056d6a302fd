/*
 * Opens a fixed web address with an ACTION_VIEW intent, started from the about fragment when its
 * view is clicked.
 */
package com.norrolor.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class WebsiteClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    WebsiteClickListener(final AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // If no installed app can handle the intent, startActivity throws and the catch shows a
        // toast instead.
        try {
            final Intent i = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://www.studio.example"));
            fragment.startActivity(i);
        } catch (final Exception e) {
            Toast.makeText(fragment.getActivity(), "Failed to open website",
                    Toast.LENGTH_SHORT).show();
        }
    }
}

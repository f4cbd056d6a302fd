/*
 * Builds the about screen from its layout and passes this fragment to the click listeners of its
 * email and website buttons. The tests show the email button starting a feedback mail chooser and
 * the website button starting a view intent.
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * About the app, with a feedback mail button and a website button.
 */
public final class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_appbuilder, container, false);
        view.findViewById(R.id.email).setOnClickListener(new SendFeedbackListener(this));
        view.findViewById(R.id.website).setOnClickListener(new WebsiteClickListener(this));
        return view;
    }
}

/*
 * Shows a simple page titled from the "NAV_ITEM" argument. The title becomes both the activity
 * title and the text, so "Home" is displayed as "Home page".
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PageFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.fragment_hello, container, false);
        TextView textView = (TextView) v.findViewById(ViewIds.textView1);
        // Arguments must be supplied, because getArguments() returns null when none were set.
        String title = getArguments().getString("NAV_ITEM");

        getActivity().setTitle(title);
        textView.setText(title + " page");
        return v;
    }
}

/*
 * Shows the mailing list form with today's date, prefilling name and email from the default shared
 * preferences. The fields and progressDialog are package-visible so SubmitClickListener can
 * validate and send them, and MailingListResponseListener can clear the comment and dismiss the
 * dialog. A CommentTouchListener on the comment field controls whether the parent may intercept
 * its touches.
 */
package com.norrolor.personal;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MailingListFragment extends Fragment {
    EditText nameField;
    EditText emailField;
    EditText commentField;
    ProgressDialog progressDialog;

    private Button submitButton;
    private TextView dateView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is used directly, so this fragment must be attached to a parent view.
        container.setBackgroundColor(Color.WHITE);
        View view = inflater.inflate(R.layout.fragment_mailing_list, container, false);

        dateView = (TextView) view.findViewById(R.id.date);

        nameField = (EditText) view.findViewById(R.id.name);
        // These values are the ones saved by the last valid submit; an empty string is shown when
        // none has been saved.
        nameField.setText(PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("defaultName", ""));

        emailField = (EditText) view.findViewById(R.id.email);
        emailField.setText(PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("defaultEmail", ""));

        commentField = (EditText) view.findViewById(R.id.comment);
        submitButton = (Button) view.findViewById(R.id.submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        // While the comment field is touched, the parent is asked not to intercept, so gestures on
        // the field stay with it.
        commentField.setOnTouchListener(new CommentTouchListener(this));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // The format gives the weekday, the month abbreviation, a two-digit day and a four-digit
        // year in the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
        dateView.setText(format.format(calendar.getTime()));
    }
}

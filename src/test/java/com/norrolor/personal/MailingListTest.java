/*
 * Tests for the mailing-list form at drawer position 4. They cover the date it shows, its field
 * checks, how it sends a comment to the BackendServer, and how it fills in name and email again
 * when reopened. open launches the app on its first call; on later calls it goes to another screen
 * first so that a new form is created. fill sets all three fields and presses submit.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.stub.backend.BackendServer;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MailingListTest {
    /**
     * Null until the first call to open, which uses that to decide whether to launch.
     */
    private MainActivity main;

    /**
     * Position 7 leads to a PageFragment, and position 4 leads to the mailing list.
     */
    private MailingListFragment open() throws Exception {
        ListView drawer;
        if (main == null) {
            main = AppHost.launch();
            AppHost.waitFor(() -> ((ListView) main.findViewById(R.id.listView1)).getCount() > 1);
            drawer = (ListView) main.findViewById(R.id.left_drawer);
        } else {
            // leaves for another screen and comes back, so the form is made anew
            drawer = (ListView) main.findViewById(R.id.left_drawer);
            drawer.performItemClick(null, 7, 7);
            AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PageFragment);
        }
        drawer.performItemClick(null, 4, 4);
        return AppHost.waitFor(() -> {
            Object f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // A non-null commentField shows that the fragment's view has been built and its fields
            // are ready to use.
            return f instanceof MailingListFragment && ((MailingListFragment) f).commentField != null ? (MailingListFragment) f : null;
        });
    }

    private static void fill(MailingListFragment form, String name, String email, String comment) {
        form.nameField.setText(name);
        form.emailField.setText(email);
        form.commentField.setText(comment);
        form.getView().findViewById(R.id.submit).performClick();
    }

    @Test
    public void aSentCommentIsThankedAndNameAndEmailAreFilledInNextTime() throws Exception {
        BackendServer backend = AppHost.backend();
        MailingListFragment form = open();
        // The expected date uses the same pattern and default locale as the form's date line, so
        // the check holds on any device locale.
        String today = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).format(new Date());
        assertEquals("Mailing List", main.getSupportActionBar().getTitle());
        assertEquals(today, ((TextView) form.getView().findViewById(R.id.date)).getText().toString());
        assertEquals("", form.nameField.getText().toString());

        // The padded name and the mixed-case email show that the name comes back trimmed (below)
        // and the email is stored in lower case.
        fill(form, " Ben Tan ", "Ben@Example.com", "Lovely photos");
        AppHost.waitFor(() -> "Submitted your comment. Thank you.".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send only the comment is cleared.
        assertEquals("", form.commentField.getText().toString());
        assertEquals("[ben@example.com]", backend.mailingList().toString());
        AppHost.screenshot(main, "mailing_list");

        // The new form reads back the name and email saved by the last successful send.
        MailingListFragment again = open();
        assertEquals("Ben Tan", again.nameField.getText().toString());
        assertEquals("ben@example.com", again.emailField.getText().toString());
    }

    @Test
    public void emptyOrBadFieldsShowAllTheirErrorsAndARefusedSubmitShowsTheFailureToast() throws Exception {
        BackendServer backend = AppHost.backend();
        MailingListFragment form = open();
        // All three fields are checked on one submit, so each shows its own error rather than
        // stopping at the first.
        fill(form, " ", "", "");
        assertEquals("Name cannot be empty", form.nameField.getError());
        assertEquals("Email cannot be empty", form.emailField.getError());
        assertEquals("Comment cannot be empty", form.commentField.getError());

        // An address without a dot in its domain fails only the email check, and the fields that
        // are valid clear their errors.
        fill(form, "Ben", "ben@example", "Hi");
        assertNull(form.nameField.getError());
        assertEquals("Invalid email address", form.emailField.getError());
        assertNull(form.commentField.getError());
        assertNull(ShadowToast.getLatestToast());

        // the stand-in refuses an address at a reserved .invalid domain
        fill(form, "Ben", "ben@example.invalid", "Hi");
        // Once the BackendServer refuses, the failure toast appears, the comment is kept so the
        // user can retry, and nothing is stored.
        AppHost.waitFor(() -> "Failed to submit your comment. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hi", form.commentField.getText().toString());
        assertTrue(backend.mailingList().isEmpty());
    }
}

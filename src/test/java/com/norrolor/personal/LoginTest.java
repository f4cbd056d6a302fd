/*
 * Tests for logging in and out through the About Me entry, checking the stored token and the
 * options menu each screen offers. The show helper opens a drawer entry, waits for its fragment to
 * resume, and has the activity fill a RoboMenu, so menu items can be checked without a real action
 * bar. openLogin launches the app, clicks the login item, and starts the recorded intent to reach
 * the LoginFragment. It also sets main, which show depends on.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;

import com.norrolor.android.TokenStore;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    /**
     * Set by openLogin, so show can only be called after it.
     */
    private MainActivity main;

    /** Opens a drawer entry and returns the options menu it offers. */
    private Menu show(int position) {
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        // Waiting until the fragment is resumed makes sure its options items are present before
        // the menu is built.
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame).isResumed());
        Menu menu = new RoboMenu(main);
        // Builds the options menu directly on a RoboMenu, which also runs the current fragment's
        // menu callbacks.
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    /** Opens About Me and its login screen. */
    private LoginFragment openLogin() throws Exception {
        main = AppHost.launch();
        // Waits until listView1 holds more than one row before the drawer is used.
        AppHost.waitFor(() -> ((ListView) main.findViewById(R.id.listView1)).getCount() > 1);
        // Position 5 is About Me, and it offers login while no one is logged in.
        assertNotNull(show(5).findItem(R.id.login));
        shadowOf(main).clickMenuItem(R.id.login);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity login = AppHost.start(intent);
        assertEquals(LoginActivity.class, login.getClass());
        // The login form lives in the activity's frameLayout container.
        return (LoginFragment) ((LoginActivity) login).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static void submit(LoginFragment form, String username, String password) {
        form.usernameField.setText(username);
        form.passwordField.setText(password);
        form.getView().findViewById(R.id.submit).performClick();
    }

    @Test
    public void loginStoresTheTokenAndOffersLogoutAndPostingThenLogoutClearsIt() throws Exception {
        AppHost.backend();
        LoginFragment form = openLogin();
        AppHost.screenshot(form.getActivity(), "login");
        // The username is padded with spaces and login still succeeds.
        submit(form, " aisha@example.com ", "secret123");
        AppHost.waitFor(() -> "Login Successful".equals(ShadowToast.getTextOfLatestToast()));
        // A successful login closes the login screen.
        assertTrue(form.getActivity().isFinishing());
        // The BackendServer issues tokens that begin with "app-".
        assertTrue(TokenStore.getAppAccessToken(main).startsWith("app-"));

        Menu about = show(5);
        assertNotNull(about.findItem(R.id.logout));
        assertNull(about.findItem(R.id.login));
        // Once logged in, the wall at position 0 offers the add-content item.
        assertNotNull(show(0).findItem(R.id.add_content));
        AppHost.waitFor(() -> ((ListView) main.findViewById(R.id.listView1)).getCount() > 1);

        show(5);
        // Logout finishes at once: the toast and the emptied token are checked without waiting.
        shadowOf(main).clickMenuItem(R.id.logout);
        assertEquals("Logout Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("", TokenStore.getAppAccessToken(main));
        assertNotNull(show(5).findItem(R.id.login));
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndBadCredentialsTheFailureToast() throws Exception {
        AppHost.backend();
        LoginFragment form = openLogin();
        // A username made only of spaces counts as empty.
        submit(form, " ", "");
        assertEquals("Username field is empty", form.usernameField.getError());
        submit(form, "aisha@example.com", " ");
        assertEquals("Password field is empty", form.passwordField.getError());
        // Field errors alone produce no toast, so no request was made.
        assertNull(ShadowToast.getLatestToast());

        submit(form, "aisha@example.com", "wrong");
        AppHost.waitFor(() -> "Login Failed. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed login the screen stays open and no token is stored.
        assertFalse(form.getActivity().isFinishing());
        assertFalse(TokenStore.hasAppAccessToken(main));
    }

    /**
     * The form is removed while its login request is still pending. The test passes if the late
     * answer only dismisses the progress dialog and throws nothing.
     */
    @Test
    public void anAnswerThatComesAfterTheLoginScreenIsGoneOnlyClosesItsDialog() throws Exception {
        AppHost.backend();
        LoginFragment form = openLogin();
        submit(form, "aisha@example.com", "secret123");
        FragmentManager fragments = ((LoginActivity) form.getActivity()).getSupportFragmentManager();
        fragments.beginTransaction().remove(form).commit();
        fragments.executePendingTransactions();
        AppHost.waitFor(() -> !form.progressDialog.isShowing());
    }
}

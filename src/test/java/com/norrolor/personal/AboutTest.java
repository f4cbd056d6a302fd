/*
 * Robolectric tests of the About Me, About the app and further drawer screens. Each test launches
 * MainActivity through AppHost, clicks a drawer entry and waits for the new fragment to resume. It
 * then checks the shown views, the QR codes decoded back to text, the contact menu, the resume
 * page and the intents started. The user is changed through CurrentUser before a tab is first
 * shown, so that tab's content is built from the change.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrolor.android.CurrentUser;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics give bitmaps real pixels, which qrText needs to decode the codes and which
 * screenshot needs to draw the screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
    private MainActivity main;

    /**
     * Waits until listView1 holds more than one row before clicking the drawer entry. It then
     * waits until the content frame's fragment is resumed and is not a WallFragment, so the launch
     * screen is not returned in place of the new screen.
     */
    private Fragment open(int position) throws Exception {
        AppHost.backend();
        main = AppHost.launch();
        AppHost.waitFor(() -> ((ListView) main.findViewById(R.id.listView1)).getCount() > 1);
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        return AppHost.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return f.isResumed() && !(f instanceof WallFragment) ? f : null;
        });
    }

    /** Shows a tab of About Me and returns its fragment. */
    private Fragment tab(Fragment about, int index) {
        FragmentTabHost tabs = (FragmentTabHost) about.getView().findViewById(R.id.tabhost);
        tabs.setCurrentTab(index);
        return AppHost.waitFor(() -> {
            Fragment f = about.getChildFragmentManager().findFragmentByTag(String.valueOf(index));
            return f != null && f.isResumed() && f.getView() != null ? f : null;
        });
    }

    /**
     * Reads the ARGB pixels of the ImageView's bitmap and decodes them with ZXing's QR reader. The
     * reader throws if it finds no code, which fails the test.
     */
    private static String qrText(Fragment f, int id) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) f.getView().findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Taps the contact button and returns the titles of the menu it opens. */
    private static String contactMenu(Fragment contact) {
        contact.getView().findViewById(R.id.getContactBtn).performClick();
        ListAdapter items = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < items.getCount(); i++) {
            titles.append(items.getItem(i)).append("; ");
        }
        return titles.toString();
    }

    @Test
    public void aboutMeShowsTheProfileTheContactCardAndMenuTheResumeAndTheShareCode() throws Exception {
        Fragment about = open(5);
        View root = about.getView();
        assertEquals("Aisha Rahman", ((TextView) root.findViewById(R.id.profileName)).getText().toString());
        assertEquals("Photos, videos and places from around Malaysia.", ((TextView) root.findViewById(R.id.description)).getText().toString());
        AppHost.waitFor(() -> ((ImageView) root.findViewById(R.id.profileImage)).getDrawable() instanceof BitmapDrawable);

        Fragment contact = tab(about, 0);
        String card = qrText(contact, R.id.qrCodeView);
        assertTrue(card, card.startsWith("BEGIN:VCARD\nVERSION:4.0\nFN:Aisha Rahman\nORG:Norrolor Studio\n"));
        assertTrue(card, card.endsWith("TEL;CELL:+60 12-345 6789\nEMAIL:aisha@example.com\nEND:VCARD"));
        AppHost.screenshot(main, "about_me");
        assertEquals("Save contact; Email aisha@example.com; Call +60 12-345 6789; Visit http://www.example.com/aisha; ", contactMenu(contact));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("tel:+60 12-345 6789", shadowOf(main).getNextStartedActivity().getData().toString());

        // Changes the user before the Resume tab is first shown. The # and % check that these
        // characters reach the loaded HTML unchanged.
        CurrentUser.getUser(main).Resume += "<p>#1 pick, 100% of trips</p>";
        Fragment resume = tab(about, 1);
        String page = shadowOf((WebView) resume.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>Aisha Rahman</h2><p>Travel photographer based in Kuala Lumpur.</p><p>#1 pick, 100% of trips</p>"));

        Fragment share = tab(about, 2);
        // The last path part is ApiConfig.appId with its dashes removed: its five hex groups of 8,
        // 4, 4, 4 and 12 become one 32-character string.
        String link = "http://share.example/preview/android/5d1f0c2e7a4b4c399e612b8d3f4a6c70";
        assertEquals(link, qrText(share, R.id.qrCodeShare));
        share.getView().findViewById(R.id.shareAppBtn).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download Personal " + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theContactMenuLeavesOutEmptyValuesAndAnEmptyResumeShowsNoContent() throws Exception {
        Fragment about = open(5);
        // A blank phone and a null website are both left out of the menu. Email stays, so only
        // Save contact and Email remain.
        CurrentUser.getUser(main).Phone = " ";
        CurrentUser.getUser(main).Website = null;
        CurrentUser.getUser(main).Resume = "";
        assertEquals("Save contact; Email aisha@example.com; ", contactMenu(tab(about, 0)));
        Fragment resume = tab(about, 1);
        String page = shadowOf((WebView) resume.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h1>No Content</h1>"));
    }

    @Test
    public void aboutTheAppMailsFeedbackWithNameAndVersionAndOpensTheWebsite() throws Exception {
        Fragment about = open(6);
        AppHost.screenshot(main, "about_app");
        about.getView().findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Uri.decode undoes the mailto URI's percent encoding, so the subject with the app name
        // and version 1.0 can be compared as plain text.
        assertEquals("mailto:hello@exampleapps.example?subject= [ExampleApps] Feedback on Personal, Android Version 1.0&body=",
                Uri.decode(mail.getDataString()));

        about.getView().findViewById(R.id.website).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.studio.example", site.getDataString());
    }

    @Test
    public void theFurtherDrawerEntryOpensAPageTitledWithItsPosition() throws Exception {
        Fragment page = open(7);
        assertEquals(PageFragment.class, page.getClass());
        // Entry 7 opens a PageFragment, which shows its position both as the action bar title and
        // in its text view as "7 page".
        assertEquals("7", main.getSupportActionBar().getTitle());
        assertEquals("7 page", ((TextView) page.getView()).getText().toString());
    }
}

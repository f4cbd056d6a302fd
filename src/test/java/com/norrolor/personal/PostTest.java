/*
 * Tests for creating a post: text, place, gallery and camera photos, and the upload service that
 * sends them. openForm logs in through LoginActivity, launches the app and opens the form from the
 * wall's menu. It stores the backend and main activity in fields for later checks. Helpers that
 * start a child screen record its intent in asked. answer then hands the finished screen's result
 * back against that intent, so the form matches it to its request. deviceImages writes JPEG files
 * that MediaStoreProvider serves under the MediaStore authority.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrolor.personal.media.BitmapUtils;
import com.norrolor.personal.media.ImageResizeTask;
import com.norrolor.personal.model.GooglePlace;
import com.norrolor.personal.model.Post;
import com.norrolor.stub.backend.BackendServer;
import com.norrolor.stub.host.AppHost;
import com.norrolor.stub.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private MainActivity main;
    /**
     * The last intent the form started for a result, set by addPhoto or the location step. answer
     * has to be called after one of them.
     */
    private Intent asked;

    /** Logs in as the seed user, starts the app and opens the form with the wall's add button. */
    private CreatePostFragment openForm() throws Exception {
        // A logged-in session is needed, because the wall offers add_content only after login.
        backend = AppHost.backend();
        LoginActivity login = (LoginActivity) AppHost.start(new Intent(app, LoginActivity.class));
        LoginFragment fields = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        fields.usernameField.setText("aisha@example.com");
        fields.passwordField.setText("secret123");
        fields.getView().findViewById(R.id.submit).performClick();
        // Finishing the login activity is the signal that the token has been saved.
        AppHost.waitFor(login::isFinishing);
        main = AppHost.launch();
        AppHost.waitFor(() -> ((ListView) main.findViewById(R.id.listView1)).getCount() > 1);
        Menu menu = new RoboMenu(main);
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertNotNull(menu.findItem(R.id.add_content));
        shadowOf(main).clickMenuItem(R.id.add_content);
        return form(AppHost.start(shadowOf(main).getNextStartedActivity()));
    }

    private static CreatePostFragment form(Activity post) {
        return (CreatePostFragment) ((PostWallActivity) post).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Hands a finished activity's result to the form that asked for it, as the platform does. */
    private void answer(CreatePostFragment form, Activity done) {
        // The child must already be finishing, so its result code and data are final.
        assertTrue(done.isFinishing());
        shadowOf(form.getActivity()).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Picks "Camera" (0) or "Gallery" (1) in the add-photo dialog; returns the intent it starts. */
    private Intent addPhoto(CreatePostFragment form, int source) {
        form.addPhotoButton.performClick();
        // Index 0 of the dialog list is Camera and index 1 is Gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        return asked = shadowOf(form.getActivity()).getNextStartedActivity();
    }

    private GalleryActivity openGallery(CreatePostFragment form) throws Exception {
        return (GalleryActivity) AppHost.start(addPhoto(form, 1));
    }

    private static void tap(GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** True when the action bar shows this text (the action mode's title). */
    private static boolean shows(Activity activity, String text) {
        // Idles for a second so the action mode title can update before the search.
        // findViewsWithText matches any view whose text contains the given words, ignoring case,
        // so "selected" also matches "2 selected". Only the first match is checked for visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** Closes the selection with the action mode's close button and returns it to the form. */
    private void closeSelection(CreatePostFragment form, GalleryActivity gallery) {
        // The close button of the appcompat action mode ends the selection, and the gallery then
        // finishes with its result.
        gallery.findViewById(android.support.v7.appcompat.R.id.action_mode_close_button).performClick();
        answer(form, gallery);
    }

    private static File photo(File file, int width, int height) throws Exception {
        // The parent directory is created first, because the camera's cache path and the provider
        // folder may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 160, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a solid-coloured bitmap as a JPEG at quality 90, so later size checks have a
            // real file to decode.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String size(File file) throws Exception {
        // Decodes through the app's own BitmapUtils and reports the size as "WIDTHxHEIGHT".
        Bitmap bitmap = BitmapUtils.decodeFile(file);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** The device's images IMG_1..n (media ids 1..n; the gallery lists them newest first). */
    private static void deviceImages(int count) throws Exception {
        // Registering the provider makes the gallery's MediaStore queries read these files. Each
        // one is 512x384, so a resize to 1024x768 can be seen.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= count; i++) photo(new File(MediaStoreProvider.folder(), "IMG_" + i + ".jpg"), 512, 384);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Uri image(int id) {
        // The content URI of media id n, matching the URIs the gallery returns.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Test
    public void textPostIsSentAndShownOnTheWallAnEmptyOneIsRefusedAndCancelCloses() throws Exception {
        CreatePostFragment form = openForm();
        // An empty submit is refused before any upload starts, so no progress dialog is ever
        // created.
        form.submitButton.performClick();
        assertEquals("No Content to post", ShadowToast.getTextOfLatestToast());
        assertNull(form.progressDialog);
        int before = backend.posts().size();

        Thread.sleep(1100); // typing takes longer than the wall's one-second cache of its list
        // The padded text is stored trimmed on the backend.
        form.statusInput.setText("  Hello from the new post  ");
        AppHost.screenshot(form.getActivity(), "post_form");
        form.submitButton.performClick();
        AppHost.waitFor(form.getActivity()::isFinishing);
        assertEquals(before + 1, backend.posts().size());
        assertEquals("Hello from the new post", backend.posts().get(0).Title);
        ListView wall = main.findViewById(R.id.listView1);
        // Waits until the wall's row at position 1 is the new post.
        AppHost.waitFor(() -> "Hello from the new post".equals(((Post) wall.getItemAtPosition(1)).Title));
        AppHost.screenshot(main, "post_on_wall");

        shadowOf(main).clickMenuItem(R.id.add_content);
        CreatePostFragment again = form(AppHost.start(shadowOf(main).getNextStartedActivity()));
        // Cancel closes a fresh form without posting.
        again.cancelButton.performClick();
        assertTrue(again.getActivity().isFinishing());
    }

    @Test
    public void placeSearchShowsTheCurrentPlaceNearbyAndFoundPlacesAndThePickIsShownUntilRemoved() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(3.155);
        here.setLongitude(101.714);
        // A GPS provider is enabled with a last known fix at 3.155, 101.714, which the place
        // search uses as the current location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CreatePostFragment form = openForm();
        form.addLocationButton.performClick();
        // The started picker intent is recorded in asked, so answer can return the picked place.
        LocationActivity picker = (LocationActivity) AppHost.start(asked = shadowOf(form.getActivity()).getNextStartedActivity());
        PlaceSearchFragment search = (PlaceSearchFragment) picker.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ListView list = search.listView;

        // Returns the row count once it is above 2 and keeps it as nearby, so the list can be
        // compared after the search is cleared.
        int nearby = AppHost.waitFor(() -> list.getCount() > 2 ? list.getCount() : null);
        assertEquals("Your Current Location", ((TextView) search.headerView.findViewById(R.id.title)).getText().toString());
        assertEquals("Jalan Kia Peng", ((TextView) search.headerView.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("KLCC Park", ((GooglePlace) list.getItemAtPosition(1)).name);
        AppHost.screenshot(picker, "place_search");

        shadowOf(picker).clickMenuItem(R.id.search);
        // Submitting "menara" narrows the list to 2 rows.
        search.searchView.setQuery("menara", true);
        AppHost.waitFor(() -> list.getCount() == 2);
        assertEquals("Menara Kuala Lumpur", ((GooglePlace) list.getItemAtPosition(1)).name);
        // Clearing the query without submitting restores the nearby list at its earlier size.
        search.searchView.setQuery("", false);
        assertEquals(nearby, list.getCount());

        // Picking the row at position 2 yields Aquaria KLCC. The form shows the place's name
        // followed by its vicinity.
        list.performItemClick(null, 2, 2);
        answer(form, picker);
        TextView location = form.getView().findViewById(R.id.location);
        assertEquals("Aquaria KLCC, Jalan Pinang, Kuala Lumpur", location.getText().toString());
        assertTrue(location.isShown());
        // Waits for layout to give the label a width before the screenshot.
        AppHost.waitFor(() -> location.getWidth() > 0);
        AppHost.screenshot(form.getActivity(), "post_place");
        // Delete hides the place label and clears the chosen place.
        form.locationLayout.findViewById(R.id.delete).performClick();
        assertFalse(location.isShown());
        assertNull(form.selectedPlace);
    }

    @Test
    public void galleryReturnsTheSelectedImagesAndTheFormRemovesOneOnTapOrDelete() throws Exception {
        // Grid positions 0 and 2 hold IMG_3 and IMG_1 (newest first), so the form receives media
        // ids 3 and 1 in that order.
        deviceImages(3);
        CreatePostFragment form = openForm();
        GalleryActivity gallery = openGallery(form);
        tap(gallery, 0);
        tap(gallery, 2);
        assertTrue(shows(gallery, "2 selected"));
        AppHost.screenshot(gallery, "gallery");
        closeSelection(form, gallery);

        GridView photos = form.photoGrid;
        AppHost.waitFor(() -> photos.getChildCount() == 2);
        assertEquals(List.of(image(3), image(1)), form.photoUris);
        AppHost.screenshot(form.getActivity(), "post_photos");
        // Tapping a photo in the form's grid removes it, leaving only id 1. Its delete button then
        // removes the last one.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertEquals(List.of(image(1)), form.photoUris);
        AppHost.waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(0, photos.getCount());
    }

    @Test
    public void gallerySelectionCountFollowsTapsAndAnEmptySelectionClosesWithoutReturning() throws Exception {
        deviceImages(3);
        CreatePostFragment form = openForm();
        GalleryActivity gallery = openGallery(form);
        tap(gallery, 0);
        tap(gallery, 1);
        // Tapping a selected cell again deselects it: positions 0, 1, 0 leave only position 1
        // selected.
        tap(gallery, 0);
        assertTrue(shows(gallery, "1 selected"));
        tap(gallery, 1);
        // Clearing the last selection ends the action mode, but the gallery stays open.
        assertFalse(shows(gallery, "selected"));
        assertFalse(gallery.isFinishing());

        tap(gallery, 2);
        tap(gallery, 1);
        assertTrue(shows(gallery, "2 selected"));
        closeSelection(form, gallery);
        // Positions 2 and 1 were tapped in that order, yet ids 2 and 1 come back in grid order,
        // not in tap order.
        assertEquals(List.of(image(2), image(1)), form.photoUris);
    }

    @Test
    public void cameraIsAskedForAPhotoInTheCacheDirectoryWhichTheFormThenShows() throws Exception {
        CreatePostFragment form = openForm();
        // The camera is asked to write to a file in the app's cache directory.
        Intent camera = addPhoto(form, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File output = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(app.getCacheDir(), output.getParentFile());
        // The test writes the photo to that path itself and returns RESULT_OK with no data, as a
        // camera app does.
        photo(output, 640, 480);
        shadowOf(form.getActivity()).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> form.photoGrid.getChildCount() == 1);
        assertEquals(Uri.fromFile(output), form.photoGrid.getItemAtPosition(0));

        // a second photo is another file, and the first stays as it was
        Intent again = addPhoto(form, 0);
        File second = new File(((Uri) again.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo(second, 480, 640);
        shadowOf(form.getActivity()).receiveResult(again, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> form.photoGrid.getChildCount() == 2);
        assertEquals(List.of(Uri.fromFile(output), Uri.fromFile(second)), form.photoUris);
        // The first file keeps its 640x480 size after the second photo is added.
        assertEquals("640x480", size(output));
    }

    @Test
    public void photosAreResizedAndUploadedInTurnToTheNewPostWithProgressThenTheWallIsTold() throws Exception {
        deviceImages(2);
        CreatePostFragment form = openForm();
        GalleryActivity gallery = openGallery(form);
        // Positions 0 and 1 are IMG_2 and IMG_1, the order the created post lists them in.
        tap(gallery, 0);
        tap(gallery, 1);
        closeSelection(form, gallery);
        AppHost.waitFor(() -> form.photoGrid.getChildCount() == 2);
        form.statusInput.setText("Two photos");
        form.submitButton.performClick();
        AppHost.waitFor(form.getActivity()::isFinishing);

        // The form only starts the upload service, so the test builds and runs it itself with that
        // start intent.
        Intent start = shadowOf(app).getNextStartedService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = start.getComponent(); // the phone lists it, and Ion answers only a running service
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        UploadService service = Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 8888 first shows "Uploading...". It then shows "Upload Complete" with a
        // progress maximum of 0, and the service stops itself.
        assertEquals("Uploading...", text(shadowOf(notifications).getNotification(8888)));
        AppHost.waitFor(() -> "Upload Complete".equals(text(shadowOf(notifications).getNotification(8888))));
        assertEquals(0, shadowOf(notifications).getNotification(8888).extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertTrue(shadowOf(service).isStoppedBySelf());

        BackendServer.Post created = backend.posts().get(0);
        assertEquals("Two photos", created.Title);
        // A post with photos is created with Type 1.
        assertEquals(1, created.Type);
        assertEquals(List.of("IMG_2.jpg", "IMG_1.jpg"), List.of(created.PhotoList.get(0).Title, created.PhotoList.get(1).Title));
        // IMG_1 was resized in place from 512x384 so that its longer side is 1024.
        assertEquals("1024x768", size(new File(MediaStoreProvider.folder(), "IMG_1.jpg")));
        // The wall is told to reload by a broadcast whose action is the package name plus
        // ".wallrefresh".
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> (app.getPackageName() + ".wallrefresh").equals(i.getAction())));
    }

    /**
     * 512x384 scales up to 1024x768, and 1536x2048 scales down to 768x1024. A missing file reports
     * a FileNotFoundException to the callback, and the two good files report null.
     */
    @Test
    public void resizeFitsTheLongerSideTo1024AndReportsAMissingFile() throws Exception {
        File small = photo(new File(app.getCacheDir(), "small.jpg"), 512, 384);
        File tall = photo(new File(app.getCacheDir(), "tall.jpg"), 1536, 2048);
        List<Exception> results = new ArrayList<>();
        new ImageResizeTask(small.getPath(), results::add).execute();
        new ImageResizeTask(tall.getPath(), results::add).execute();
        new ImageResizeTask(new File(app.getCacheDir(), "gone.jpg").getPath(), results::add).execute();
        AppHost.waitFor(() -> results.size() == 3);
        assertEquals("1024x768", size(small));
        assertEquals("768x1024", size(tall));
        assertEquals(2, results.stream().filter(e -> e == null).count());
        assertTrue(results.stream().anyMatch(e -> e instanceof FileNotFoundException));
    }

    @Test
    public void placeNameAndAddressFallBackToTheAddressWhenThePlaceHasNoName() {
        Gson gson = new Gson();
        GooglePlace geocoded = gson.fromJson("{\"name\":\"\",\"formatted_address\":\"Jalan Pinang, Kuala Lumpur, Malaysia\","
                + "\"address_components\":[{\"long_name\":\"Jalan Pinang\"},{\"long_name\":\"Kuala Lumpur\"}]}", GooglePlace.class);
        GooglePlace nearby = gson.fromJson("{\"name\":\"Aquaria KLCC\",\"vicinity\":\"Jalan Pinang, Kuala Lumpur\"}", GooglePlace.class);
        // With an empty name, the place name falls back to the first address component's
        // long_name, and the full address is formatted_address.
        assertEquals("Jalan Pinang", geocoded.getPlaceName());
        assertEquals("Jalan Pinang, Kuala Lumpur, Malaysia", geocoded.getFullAddress());
        assertEquals("Aquaria KLCC", nearby.getPlaceName());
    }
}

/*
 * Lets the user pick a place. When the location client connects, the last known location is
 * reverse-geocoded into a header row, and places within 5000 m are then listed. A typed query
 * searches within 50000 m, ranked by prominence. The list, header view, header place and adapters
 * are package fields that the callback and listener classes fill in as responses arrive. The
 * client connects in onStart and disconnects in onStop, so onConnected runs again after each
 * restart.
 */
package com.norrolor.personal;

import android.app.Dialog;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.personal.model.GooglePlace;
import com.norrolor.personal.widget.LocationItemView;
import com.koushikdutta.ion.Ion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Connection callbacks from the location client are delivered through onConnected and
 * onConnectionFailed.
 */
public final class PlaceSearchFragment extends Fragment implements com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks, com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener {
    ListView listView;
    com.google.android.gms.location.LocationClient locationClient;
    LocationItemView headerView;
    GooglePlace headerPlace;
    SearchView searchView;
    /**
     * nearbyAdapter keeps the nearby results so that clearing the search text can put them back on
     * the list.
     */
    PlaceAdapter nearbyAdapter, placeAdapter;
    private final SearchView.OnQueryTextListener queryListener = new SearchQueryListener(this);

    public static Fragment newInstance() {
        return new PlaceSearchFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(Color.WHITE);
        setHasOptionsMenu(true);

        View view = inflater.inflate(LayoutRes.list_view, container, false);

        this.listView = (ListView) view.findViewById(ViewIds.listView1);

        TextView emptyText = (TextView) view.findViewById(ViewIds.empty);

        // The empty view shows this text until an adapter with items is set.
        emptyText.setText("Searching your location...");

        this.listView.setEmptyView(emptyText);
        // The fragment acts as both the connection and the failure listener; the client is created
        // here but only connected in onStart.
        this.locationClient = new com.google.android.gms.location.LocationClient(getActivity(), this, this);
        // The header view is built once and reused for every geocode response.
        this.headerView = new LocationItemView(getActivity());
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setOnItemClickListener(new PlaceClickListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, so the client is connected only while the fragment
        // is started.
        locationClient.connect();
    }

    @Override
    public final void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuRes.search, menu);
        // searchView is kept so the search menu item can expand it and the query listener can hide
        // the keyboard using its window token.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ViewIds.search));
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == ViewIds.search) {
            searchView.setIconified(false);
        }
        else if (item.getItemId() == ViewIds.home) {
            NavUtils.navigateUpFromSameTask(getActivity());
        }
        else result = super.onOptionsItemSelected(item);
        return result;
    }

    // Once connected, reverse-geocodes the last known location to build the header entry.
    @Override
    public final void onConnected(Bundle connectionHint) {
        Location location = locationClient.getLastLocation();
        // With no last known location, no request is made and the "Searching" text stays.
        if (location != null) {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
            // latitude 52.5 and longitude 13.4, %f yields 52.500000,13.400000. The language
            // parameter gets Locale.US in string form.
            String geocodeUrl = String.format(Locale.ENGLISH,
                    ApiConfig.googleApiUrl + "geocode/json?latlng=%1$f,%2$f&sensor=true&language="
                            + Locale.US, location.getLatitude(), location.getLongitude());
            Ion.with(getActivity(), geocodeUrl).asJsonObject().setCallback(new HeaderPlaceCallback(this));
        }
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                // Request code 1000 is used both for the resolution and for the error dialog.
                connectionResult.startResolutionForResult(getActivity(), 1000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Dialog dialog = com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), getActivity(), 1000);
            dialog.show();
        }
    }

    public final void loadNearbyPlaces(Location location) {
        // Coordinates are appended in Double's default string form here, not in the fixed format
        // used for geocoding.
        String location_url = ApiConfig.googleApiUrl + "place/nearbysearch/json?location=" + location.getLatitude() + "," + location.getLongitude() + "&radius=5000&sensor=true&key=YOUR_PLACES_API_KEY";
        Ion.with(getActivity(), location_url).asJsonObject().setCallback(new NearbyPlacesCallback(this));
    }

    public final void searchPlaces(Location location, String query) throws UnsupportedEncodingException {
        // A null location skips the search without any message.
        if (location != null) {
            // The query is URL-encoded as UTF-8, so "coffee bar" becomes coffee+bar.
            String location_url = ApiConfig.googleApiUrl + "place/nearbysearch/json?location=" + location.getLatitude() + "," + location.getLongitude() + "&radius=50000&rankby=prominence&sensor=true&key=YOUR_PLACES_API_KEY&keyword=" + URLEncoder.encode(query, "UTF-8");
            Ion.with(getActivity(), location_url).asJsonObject().setCallback(new SearchPlacesCallback(this));
        }
    }
}

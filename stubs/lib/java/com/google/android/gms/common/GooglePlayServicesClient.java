// Stand-in for Google Play services' GooglePlayServicesClient (the 2013-14 client API), which is not
// served: only the two callback interfaces that LocationClient's callers implement.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}

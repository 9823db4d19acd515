// Stand-in for the Maps SDK's OnMapReadyCallback (com.google.android.gms.maps), see GoogleMap.kt.
// Java, because the app overrides it both as onMapReady(GoogleMap?) and as onMapReady(GoogleMap).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

/*
 * Maps a place result whose field names match snake_case JSON keys. From that result it derives a
 * display name, a one-line address and a Coordinate.
 */
package com.norrolor.personal.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class GooglePlace {
    public String formatted_address;
    public String name;
    public String vicinity;
    public ArrayList<Component> address_components;
    public Geometry geometry;

    public String getPlaceName() {
        String placeName = null;
        // Without a name, it falls back to the first address component's long name, so
        // address_components must then be non-empty.
        if (TextUtils.isEmpty(name)) {
            placeName = address_components.get(0).long_name;
        } else {
            placeName = name;
        }
        return placeName;

    }

    public String getFullAddress() {
        String strAddress = "";
        // With a name, it builds "name, vicinity"; otherwise it uses the formatted address.
        if (TextUtils.isEmpty(name)) {
            strAddress = formatted_address;
        } else {
            strAddress = name + ", " + vicinity;
        }
        return strAddress;
    }

    public double getLatitude() {
        return geometry.location.lat;
    }

    public double getLongtude() {
        return geometry.location.lng;
    }

    /**
     * Returns null when the geometry has no location; geometry itself must be present.
     */
    public Coordinate getCoordinate(){
        Coordinate coordiantes=null;
        if(geometry.location!=null){
            coordiantes=new Coordinate();
            coordiantes.Latitude=getLatitude();
            coordiantes.Longitude=getLongtude();
        }
        return coordiantes;
    }

    /**
     * The inner classes are non-static, so each instance belongs to an enclosing GooglePlace.
     */
    class Component {
        public String long_name;
    }

    class Geometry {
        public Loc location;
    }

    class Loc {
        public double lat;
        public double lng;
    }
}

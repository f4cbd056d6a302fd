package com.norrolor.personal.model;

import com.google.b.b.a.i;
import com.google.b.j;
import com.google.b.t;

/**
 * Public fields, read and written directly by callers.
 */
public class Coordinate {

    public double Latitude;

    public double Longitude;

    public t toJson() {
        j gson = new j();
        Class<Coordinate> classOfT = Coordinate.class;
        i writer = new i();
        gson.a(this, classOfT, writer);
        return writer.a();
    }

}

/*
 * Latitude and longitude pair that turns itself into a Gson JSON tree whose keys match the field
 * names.
 */
package com.norrolor.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeWriter;

public class Coordinate {

    public double Latitude;

    public double Longitude;

    public JsonElement toJson() {
        Gson gson = new Gson();
        JsonTreeWriter writer = new JsonTreeWriter();
        gson.toJson(this, Coordinate.class, writer);
        return writer.get();
    }

}

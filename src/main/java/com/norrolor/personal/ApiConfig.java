package com.norrolor.personal;

/**
 * Settings of the app's backend. The server address is read from the system property
 * "api.serverUrl" when one is set, so a run can point the app at a server on this machine.
 */
public final class ApiConfig {
    public static String serverUrl = System.getProperty("api.serverUrl", "http://127.0.0.1:8086/");
    public static String servicePath = "Api";
    public static String appId = "5d1f0c2e-7a4b-4c39-9e61-2b8d3f4a6c70";
    public static String appKey = "a7c3e91b5f2d4086";
    /** Base of Google's geocode and places web services. */
    public static String googleApiUrl = serverUrl + "maps/api/";
    public static String splashBackgroundColor = "#1E88E5";
}

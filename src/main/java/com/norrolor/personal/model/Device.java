/*
 * Holds a device's identifiers, access token, type and creation date.
 */
package com.norrolor.personal.model;

public class Device {

    public String AccessToken;

    public String CreateDate;

    public String DeviceId;

    public int DeviceType;

    public String RegistrationId;
}

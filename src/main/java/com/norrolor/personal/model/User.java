/*
 * Holds a user's profile: contact details, job, organization, description, resume, website, and
 * image and QR code URLs.
 */
package com.norrolor.personal.model;

public class User {

    public String CoverImageUrl;

    public String Description;

    public String Email;

    public String JobTitle;

    public String LastUpdateDate;

    public String Name;

    public String Organization;

    public String Phone;

    public String ProfilePhotoUrl;

    public String QrCodeUrl;

	public String Resume;

	public String Website;

}

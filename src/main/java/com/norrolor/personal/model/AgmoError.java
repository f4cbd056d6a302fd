/*
 * Holds an error's numeric code, code description and message.
 */
package com.norrolor.personal.model;

public class AgmoError {
    public int ErrorCode;

    public String ErrorCodeDescription;

    public String ErrorMessage;
}

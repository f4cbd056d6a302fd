/*
 * These are the HTTP verbs that ApiClient.request and requestClass branch on.
 */
package com.norrolor.android;

public enum HttpMethod {
	GET, POST, DELETE, PUT
}

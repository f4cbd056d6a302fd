/*
 * Receives the outcome of a resize run, with null on success.
 */
package com.norrolor.personal.media;

public interface ResizeCallback {
    void onError(Exception e);
}

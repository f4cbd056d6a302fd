/*
 * Interface with no methods; ScaleImageView holds one through a getter and a setter.
 */
package com.norrolor.personal.widget;

public interface ImageChangeListener {
}

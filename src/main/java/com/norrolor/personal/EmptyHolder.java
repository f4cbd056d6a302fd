/*
 * Declares an empty final class with no fields or methods.
 */
package com.norrolor.personal;

public final class EmptyHolder {
}

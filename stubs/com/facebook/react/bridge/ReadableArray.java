/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.bridge;

/** A JS array passed to a command; the project reads none of its members. */
public interface ReadableArray {
}

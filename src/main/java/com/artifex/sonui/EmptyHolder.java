/*
 * Empty final class with no members, state or behaviour.
 */
package com.artifex.sonui;

public final class EmptyHolder {
}

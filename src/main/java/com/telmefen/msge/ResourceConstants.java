/*
 * Declares a public final class with no members.
 */
package com.telmefen.msge;

public final class ResourceConstants {
}

/*
 * A PlaceholderFragment subclass that adds no members and keeps all inherited behaviour.
 */
package com.telmefen.msge;

public class SimpleFragment extends PlaceholderFragment {

}

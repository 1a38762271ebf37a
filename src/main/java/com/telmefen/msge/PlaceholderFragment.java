/*
 * An empty support-library Fragment with no members of its own.
 */
package com.telmefen.msge;

import android.support.v4.app.Fragment;

public class PlaceholderFragment extends Fragment {}

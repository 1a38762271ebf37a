/*
 * Paged list of ImageListMode entries, held in ilm and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class ImageList extends ListMode {

    public ArrayList<ImageListMode> ilm = new ArrayList<ImageListMode>();
}

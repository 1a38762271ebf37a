/*
 * City entry with its own id, a parent pid and a name.
 */
package com.jalretix;

public class LocationCityListItem {
    public String id;
    public String pid;
    public String name;
}

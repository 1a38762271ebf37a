/*
 * Location group with id, name and pid, whose cities list stays null until assigned.
 */
package com.jalretix;

import java.util.ArrayList;

public class LocationCityListMode {
    public String id;
    public String name;
    public String pid;
    public ArrayList<LocationCityListItem> cities;
}

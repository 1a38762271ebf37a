/*
 * A region with id, pid and name plus its cities list, which is null until set.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class LocationCityListMode {
	public String id;
	public String pid;
	public String name;
	public ArrayList<LocationCityListItem> cities;
}

/*
 * One city entry with id, name and pid, all kept as strings.
 */
package com.telmefen.msge.bean;

public class LocationCityListItem {
	public String id;
	public String name;
	public String pid;
}

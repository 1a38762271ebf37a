/*
 * Version update details held as public strings, including must_upgrade and download_url.
 */
package com.telmefen.msge.bean;

public class VersionUpdateInfo {
	
	public String upgrade_desc;
	
	public String must_upgrade;
	
	public String version_name;
	
	public String version_code;
	
	public String update_time;
	
	public String download_url;

}

// Stand-in for afinal's net.tsz.afinal.http.AjaxParams (afinal 0.5.x is not on Maven Central).
package net.tsz.afinal.http;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {

	public final LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
	public final LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();
	/** The file's bytes, read when it is put, so the caller may delete the file once the request is sent. */
	public final LinkedHashMap<String, byte[]> fileBytes = new LinkedHashMap<String, byte[]>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) {
		if (key != null && file != null) {
			fileParams.put(key, file);
			try {
				fileBytes.put(key, Files.readAllBytes(file.toPath()));
			} catch (IOException e) {
				fileBytes.put(key, new byte[0]);
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : urlParams.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}

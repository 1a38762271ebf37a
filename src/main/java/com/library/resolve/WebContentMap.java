/*
 * Shared static settings for DataPackage: field-name aliases, and the supported type names whose
 * positions choose the conversion case.
 */
package com.library.resolve;

import java.util.ArrayList;
import java.util.HashMap;

public class WebContentMap {

	protected static HashMap<String, String> map = new HashMap<String, String>();
	protected static ArrayList<String> typeList = new ArrayList<String>();
	static {
		// Order matters: DataPackage switches on each name's index, so reordering or inserting
		// entries changes which conversion runs.
		typeList.add(String.class.getName());
		typeList.add(Integer.class.getName());
		typeList.add(Double.class.getName());
		typeList.add(Float.class.getName());
		typeList.add(Boolean.class.getName());
		typeList.add(ArrayList.class.getName());

	}

	protected static void addConfigMap(HashMap<String, String> configMap) {
		map.putAll(configMap);

	}

	protected static boolean containsKey(String key) {
		return map.containsKey(key);
	}

	protected static String getValue(String key) {
		return map.get(key);
	}

	protected static boolean isType(String typeName) {
		return typeList.contains(typeName);
	}
}

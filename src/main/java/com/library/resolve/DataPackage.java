/*
 * Fills plain Java objects from nested key/value maps by reflection. data2Object sets each public
 * field, using alias lists from WebContentMap, converting scalars to the field's type and
 * recursing into nested maps and into lists through resolveList; dataResult does this for a list
 * of maps. Conversion failures fall back to default values.
 */
package com.library.resolve;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataPackage {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object data2Object(Class cls, String info) {
		LinkedHashMap<String, Object> map = Core.readjson2ObjMap(info);
		return data2Object(cls, map);

	}

	/**
	 * Creates the instance with the no-arg constructor and walks every public field, inherited
	 * ones included; a reflection error ends the walk and returns the partly filled object, or
	 * null if construction failed.
	 */
	@SuppressWarnings({ "rawtypes" })
	public static Object data2Object(Class cls,
			LinkedHashMap<String, Object> map) {

		Field field = null;
		Object obj = null;

		try {
			obj = cls.newInstance();
			Field[] fields = cls.getFields();
			for (int i = 0, len = fields.length; i < len; i++) {
				field = fields[i];

				String[] split = null;
				// With an alias entry title -> "name,title", the field reads key name first and
				// falls back to title; only the first key present is used.
				if (WebContentMap.map.size() > 0
						&& WebContentMap.containsKey(field.getName())) {
					split = WebContentMap.getValue(field.getName()).split(",");
				} else {
					split = new String[] { field.getName() };
				}
				for (String name : split) {
					if (!map.containsKey(name)) {
						continue;
					}
					Object value = map.get(name);
					field.setAccessible(true);
					String typeName = field.getType().getName();
					// Primitive names become wrapper names so they index typeList; other
					// primitives such as long match nothing and are skipped.
					if (typeName.equalsIgnoreCase("int")) {
						typeName = Integer.class.getName();
					} else if (typeName.equalsIgnoreCase("float")) {
						typeName = Float.class.getName();
					} else if (typeName.equalsIgnoreCase("double")) {
						typeName = Double.class.getName();
					} else if (typeName.equalsIgnoreCase("boolean")) {
						typeName = Boolean.class.getName();
					}

					// A null leaves a primitive field at its default; other fields are set to null.
					if (value == null) {
						if (!field.getType().isPrimitive())
							field.set(obj, null);
					} else if (value instanceof HashMap) {

						// A nested map becomes a new instance of the field's own type, filled
						// recursively.
						field.set(
								obj,
								data2Object(field.getType(),
										(LinkedHashMap<String, Object>) value));

					} else {
						// The index follows typeList order: 0 String, 1 Integer, 2 Double, 3
						// Float, 4 Boolean, 5 ArrayList.
						switch (WebContentMap.typeList.indexOf(typeName)) {
						case -1:
							// 不支持的类型不赋值
							break;
						case 0:
							field.set(obj, value.toString());
							break;
						case 1:
							if (typeName.equalsIgnoreCase(value.getClass()
									.getName())) {
								field.set(obj, value);
							} else {

								// A value of another type is parsed from its text: "12" becomes 12
								// and "abc" becomes 0.
								try {
									field.set(obj,
											Integer.parseInt(value.toString()));
								} catch (Exception e) {
									field.set(obj, 0);
								}

							}
							break;
						case 2:
							if (typeName.equalsIgnoreCase(value.getClass()
									.getName())) {
								field.set(obj, value);
							} else {

								try {
									field.set(obj, Double.parseDouble(value
											.toString()));
								} catch (Exception e) {
									field.set(obj, 0.0);
								}

							}
							break;
						case 3:
							if (typeName.equalsIgnoreCase(value.getClass()
									.getName())) {
								field.set(obj, value);
							} else {
								try {
									field.set(obj, Float.parseFloat(value
											.toString()));
								} catch (Exception e) {
									field.set(obj, 0.0f);
								}

							}
							break;
						case 4:
							if (typeName.equalsIgnoreCase(value.getClass()
									.getName())) {
								field.set(obj, value);
							} else {
								// Boolean.parseBoolean does not throw, so any text other than
								// true, in any case, gives false.
								try {
									field.set(obj, Boolean.parseBoolean(value
											.toString()));
								} catch (Exception e) {
									field.set(obj, false);
								}

							}
							break;
						case 5:

							// Non-list values, empty lists and lookup failures give a new empty
							// list rather than null.
							if (value instanceof ArrayList) {

								ArrayList list = (ArrayList) value;

								if (list.size() > 0) {

									Object first = list.get(0);
									try {

										// The field is looked up on the class that declares it,
										// so an inherited list field is resolved too.
										Type type = ((ParameterizedType) field.getDeclaringClass()
												.getDeclaredField(field
														.getName())
												.getGenericType())
												.getActualTypeArguments()[0];
										// Nested generics unwrap to the innermost first argument,
										// so ArrayList<ArrayList<Foo>> yields Foo.
										while (type instanceof ParameterizedType) {
											type = ((ParameterizedType) type)
													.getActualTypeArguments()[0];
										}

										Class elementClass = (Class) type;

										// Only the first element is checked: if it already has the
										// element type the list is stored as is, otherwise each
										// element is converted.
										if (elementClass.getName().equals(
												first.getClass().getName())
												|| elementClass.isAssignableFrom(first
														.getClass())) {
											field.set(obj, value);
										} else {
											field.set(
													obj,
													resolveList(elementClass,
															(ArrayList) value));
										}

									} catch (NoSuchFieldException ex) {
										field.set(obj, new ArrayList());
									} catch (Exception e) {
										field.set(obj, new ArrayList());
									}

								} else {
									field.set(obj, new ArrayList());
								}

							} else {
								field.set(obj, new ArrayList());
							}
							break;

						default:
							field.set(obj, null);
							break;
						}

					}
					break;
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return obj;

	}

	/**
	 * Lists recurse with the same class, maps go through data2Object, and other values try a
	 * constructor taking their text, then the no-arg constructor, then null; with Integer, "5"
	 * becomes new Integer("5").
	 */
	@SuppressWarnings({ "rawtypes" })
	private static ArrayList resolveList(Class cls, ArrayList values) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < values.size(); i++) {

			Object obj = values.get(i);
			if (obj instanceof ArrayList) {
				list.add(resolveList(cls, (ArrayList) obj));
			} else if (obj instanceof HashMap) {

				list.add(data2Object(cls, (LinkedHashMap<String, Object>) obj));

			} else {

				try {
					Class[] paramTypes = new Class[] { String.class };
					Object[] params = new Object[] { obj.toString() };
					Constructor constructor = cls.getDeclaredConstructor(paramTypes);
					constructor.setAccessible(true);
					list.add(constructor
							.newInstance(params));

				} catch (Exception ex) {
					try {
						list.add(cls.newInstance());
					} catch (Exception e) {
						list.add(null);
					}

				}
			}

		}
		return list;
	}

	/**
	 * Raises the first byte by the ASCII case offset, so "name" gives "Name"; expects a non-empty
	 * name starting with a lowercase ASCII letter.
	 */
	public static String getMethodName(String fieldName) {

		byte[] items = fieldName.getBytes();
		items[0] = (byte) ((char) items[0] - 'a' + 'A');
		return new String(items);

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static ArrayList dataResult(Class cls, String info) {

		ArrayList<LinkedHashMap<String, Object>> list = Core
				.readJson2List(info);

		return dataResult(cls, list);
	}

	/**
	 * One mapped object per map, in list order.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static ArrayList dataResult(Class cls,
			ArrayList<LinkedHashMap<String, Object>> list) {

		ArrayList arrayList = new ArrayList();

		for (LinkedHashMap<String, Object> map : list) {
			arrayList.add(data2Object(cls, map));
		}

		return arrayList;
	}

	/**
	 * Returns Core's list of maps without mapping them to objects.
	 */
	public static ArrayList<LinkedHashMap<String, Object>> dataResult(String info) {

		return Core.readJson2List(info);

	}

	/**
	 * 检测数据格式是否有效，须包含 "code" 和 "result" 字段
	 * 
	 * @param json
	 * @return boolean
	 */
	public static boolean isValidDataFormat(String json) {
		if (json == null || json.length() <= 0) {
			return false;
		}
		// find() matches anywhere: a brace, then "code": with text after it, then "result": with
		// text after it, then a closing brace; {"code":0,"result":[]} passes, but a result key
		// with no code key before it fails.
		String reg = "\\{([\\w\\W]*)\"code\":([\\w\\W]+)\"result\":([\\w\\W]+)\\}";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(json);
		if (matcher.find()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Merges aliases into the shared static map, replacing any existing entry per key, for every
	 * later data2Object call in the process.
	 */
	public static void putKeyConfig(HashMap<String, String> map) {
		WebContentMap.addConfigMap(map);
	}

}

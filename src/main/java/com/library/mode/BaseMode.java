/*
 * Empty base type with no fields or methods.
 */
package com.library.mode;

public class BaseMode {

}

/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.com.color.launcher.stock;

public class LoadBackgroundWithNameType3 {
}

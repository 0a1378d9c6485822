/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obmelor.juwan.data;

public class sdsad {
}

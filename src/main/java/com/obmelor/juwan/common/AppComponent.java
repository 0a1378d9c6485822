/*
 * Empty component interface; DaggerAppComponent is its only shown implementation.
 */
package com.obmelor.juwan.common;

public interface AppComponent {
}

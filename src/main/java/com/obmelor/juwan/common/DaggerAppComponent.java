/*
 * Creates AppComponent instances through a private Builder; create() is the public entry point,
 * and the component itself holds no state.
 */
package com.obmelor.juwan.common;

public final class DaggerAppComponent implements AppComponent {

    private DaggerAppComponent(Builder builder) {
    }

    public static AppComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {
        }
        
        public AppComponent build() {
            return new DaggerAppComponent(this);
        }
    }
}

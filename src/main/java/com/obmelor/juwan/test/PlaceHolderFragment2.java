package com.obmelor.juwan.test;

/**
 * A second placeholder page, the same empty list; its own binding class binds rec.
 */
public class PlaceHolderFragment2 extends PlaceHolderFragment {
}

/*
 * Module type with no members, accepted by DaggerFragmentComponent.Builder.setModule.
 */
package com.obmelor.juwan.di.module;

public class FragmentModule {
}

/*
 * A single getter; DaggerApiComponent answers it with one cached ApiService per component.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.ApiService;

/**
 * Supplies the ApiService built by ApiModule to the activity and fragment components.
 */
public interface ApiComponent {
    ApiService getApiService();
}

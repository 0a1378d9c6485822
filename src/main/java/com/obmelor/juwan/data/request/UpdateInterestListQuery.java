/*
 * Declares no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.obmelor.juwan.data.request;

public class UpdateInterestListQuery  {
}

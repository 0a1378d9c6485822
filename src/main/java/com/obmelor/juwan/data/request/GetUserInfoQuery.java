/*
 * The four lookup lists start empty, not null, so callers can add emails, accounts, phones or IDs
 * directly.
 */
package com.obmelor.juwan.data.request;

import java.util.ArrayList;
import java.util.List;

public class GetUserInfoQuery {

    public List<String> emails = new ArrayList<>();

    public List<String> accounts = new ArrayList<>();

    public List<String> phones = new ArrayList<>();

    public List<String> ids = new ArrayList<>();

}

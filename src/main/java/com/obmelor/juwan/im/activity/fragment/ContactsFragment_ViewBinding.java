/*
 * Connects ContactsFragment's contact list to the RecyclerView with id rv_contacts in the given
 * view, and clears that field again on unbind; the constructor needs a view that already holds the
 * list.
 */
package com.obmelor.juwan.im.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  public ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists or it is not a RecyclerView,
    // so a layout without rv_contacts fails here rather than later in the fragment.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind throw above instead of touching the
    // fragment again.
    this.target = null;

    target.rvContacts = null;
  }
}

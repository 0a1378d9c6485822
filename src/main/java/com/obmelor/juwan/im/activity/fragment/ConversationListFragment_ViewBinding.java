/*
 * Connects ConversationListFragment's list field to the RecyclerView with id rv_conversations in
 * the given view and clears it on unbind; the fragment's initView uses this field, so the binding
 * must exist first.
 */
package com.obmelor.juwan.im.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  public ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    // Throws when the layout has no rv_conversations view or it is not a RecyclerView.
    target.rvConversations = Utils.findRequiredViewAsType(source, R.id.rv_conversations, "field 'rvConversations'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above rather than clear fields of a
    // fragment again.
    this.target = null;

    target.rvConversations = null;
  }
}

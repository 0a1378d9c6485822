/*
 * Its one kind makes ConversationListFragment reload its list.
 */
package com.obmelor.juwan.im.entity;

/**
 * Kinds of the app's own events on the IM event bus.
 */
public enum EventType {
    createConversation
}

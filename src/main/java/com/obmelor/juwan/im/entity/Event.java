/*
 * Carries an EventType and optionally the conversation it concerns; Builder collects both and
 * build copies them into a new Event.
 */
package com.obmelor.juwan.im.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * The app's own event on the IM event bus, e.g. a conversation that IMUtils.openSingleChat created.
 */
public class Event {

    /**
     * Null when the builder was never given a type.
     */
    public EventType type;
    public Conversation conversation;

    public EventType getType() {
        return type;
    }

    public static class Builder {
        public EventType type;
        public Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Each call makes a fresh Event, so one Builder can produce several events with the same
         * values.
         */
        public Event build() {
            Event event = new Event();
            event.type = type;
            event.conversation = conversation;
            return event;
        }
    }
}

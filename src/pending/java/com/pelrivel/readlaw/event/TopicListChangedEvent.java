package com.pelrivel.readlaw.event;

/**
 * A topic's stored article list changed.
 */
public class TopicListChangedEvent {
    public String topicId;

    public TopicListChangedEvent(String topicId) {
        this.topicId = topicId;
    }
}

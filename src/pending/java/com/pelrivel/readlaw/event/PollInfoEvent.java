package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.PollInfo;

/**
 * The poll of what changed since the last visit arrived.
 */
public class PollInfoEvent {
    private final PollInfo pollInfo;

    public PollInfoEvent(PollInfo pollInfo) {
        this.pollInfo = pollInfo;
    }

    public PollInfo getPollInfo() {
        return pollInfo;
    }
}

package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.ChannelInfo;

import java.util.List;

/**
 * The article channels arrived.
 */
public class ChannelsEvent {
    private final List<ChannelInfo> channels;

    public ChannelsEvent(List<ChannelInfo> channels) {
        this.channels = channels;
    }

    public List<ChannelInfo> getChannels() {
        return channels;
    }
}

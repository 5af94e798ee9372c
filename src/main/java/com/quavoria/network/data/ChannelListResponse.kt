/*
 * Response body that carries the list of ChannelInfo entries for channels.
 */
package com.quavoria.network.data

import com.quavoria.data.ChannelInfo

data class ChannelListResponse(val channelInfos: List<ChannelInfo>)

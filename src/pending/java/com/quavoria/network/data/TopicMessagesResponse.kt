package com.quavoria.network.data

class TopicMessagesResponse

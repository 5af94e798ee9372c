package com.quavoria.data

class ChannelInfo

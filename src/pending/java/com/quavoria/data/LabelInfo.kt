package com.quavoria.data

class LabelInfo

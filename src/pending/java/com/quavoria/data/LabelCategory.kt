package com.quavoria.data

class LabelCategory

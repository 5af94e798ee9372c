package com.quavoria.data

class ADInfo

package com.quavoria.network.data

class ProfileCityResponse

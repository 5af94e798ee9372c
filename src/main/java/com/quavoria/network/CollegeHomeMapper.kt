/*
 * Hands back the college home data response untouched; being a function object, it can be passed
 * wherever a mapper is expected.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeHomeDataResponse

internal object CollegeHomeMapper :
    (CollegeHomeDataResponse) -> CollegeHomeDataResponse {
    override fun invoke(response: CollegeHomeDataResponse): CollegeHomeDataResponse = response

}

package com.quavoria.network

import com.quavoria.network.data.JobTitle
import com.quavoria.network.data.JobTitlesResponse

class JobTitlesSelector private constructor() : (JobTitlesResponse) -> List<JobTitle> {

    /**
     * Returns the response's list reference itself, with no copy or filtering.
     */
    override fun invoke(response: JobTitlesResponse): List<JobTitle> {
        return response.jobTitles!!
    }

    companion object {
        @JvmField
        val INSTANCE = JobTitlesSelector()
    }
}

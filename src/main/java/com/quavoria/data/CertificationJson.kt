/*
 * Wraps a required, non-null list of CertificationInfo entries under `companys`.
 */
package com.quavoria.data

data class CertificationJson(var companys: List<CertificationInfo>)

/*
 * Builds privacy page addresses by appending fixed paths to baseUrl, which is read on every call,
 * so reassigning it changes all three results.
 */
package com.bravotra.compliance

object PrivacyUrls {

    var baseUrl: String = "https://h5.app.example"

    fun getPrivacyUrl() : String{
        return baseUrl + "/m/privacy/?"
    }
    fun getPrivacyAbstractUrl(): String{
        return baseUrl + "/m/privacy/abstract/?"
    }

    fun getThirdPartyListUrl() : String{
        return baseUrl + "/m/privacy/thirdList/?"
    }

}

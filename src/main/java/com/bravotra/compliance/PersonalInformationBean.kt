/*
 * Serializable bean pairing one optional UserBean with a list of InfosBean entries that starts
 * empty rather than null.
 */
package com.bravotra.compliance

import java.io.Serializable

class PersonalInformationBean : Serializable {

    var user : UserBean? = null

    var infos : ArrayList<InfosBean> = ArrayList()

    override fun toString(): String {
        return "PersonalInformationBean(user=$user, infos=$infos)"
    }

}

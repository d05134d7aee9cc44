/*
 * Nullable response fields: error message, count, string array result, status code.
 */
package com.garsalix.teleprompter.model

data class GoWatermarkVideo (val errorMes:String?,val has_times:Int?
                        ,val result :Array<String>?,val status_code :Int?
                        ){
}

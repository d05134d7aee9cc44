/*
 * Extra3 subtype that adds a range, which must be given, and an aimodel with a preset default.
 */
package com.module.imageeffect.entity

data class Extra2Age(var range: Int, var aimodel:String = "faceattredit_hfgi") : Extra3(){
}

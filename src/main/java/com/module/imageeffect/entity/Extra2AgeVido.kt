/*
 * Extra3 subtype carrying only aimodel, with the same default as Extra2Age.
 */
package com.module.imageeffect.entity

data class Extra2AgeVido( var aimodel:String = "faceattredit_hfgi"  ) : Extra3(){
}

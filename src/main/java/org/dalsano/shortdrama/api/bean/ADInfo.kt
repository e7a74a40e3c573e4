/*
 * Holds one ad's id, title, icon and target URI, each empty by default.
 */
package org.dalsano.shortdrama.api.bean

data class ADInfo(var id:String="",var title:String="",var icon:String="",var uri:String="")

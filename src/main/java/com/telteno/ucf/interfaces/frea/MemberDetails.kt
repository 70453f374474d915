/*
 * Immutable details of a member account. Email address and user UUID are required, while the
 * names, username, phone number, profile UUID and avatar may be null.
 */
package com.telteno.ucf.interfaces.frea

data class MemberDetails(val firstName:String?,
                         val lastName:String?,
                         val emailAddr:String,
                         val username:String?,
                         val phoneNumber:String?,
                         val userUuid:String,
                         val profileUuid:String?,
                         val avatar:UserAvatar?)

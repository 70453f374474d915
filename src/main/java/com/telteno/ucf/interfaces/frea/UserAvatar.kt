/*
 * Holds an avatar's id, SVG and PNG URLs and background color as strings, compared by value across
 * all four fields.
 */
package com.telteno.ucf.interfaces.frea

data class UserAvatar(
    val avatarId: String,
    val svgUrl: String,
    val pngUrl: String,
    val backgroundColor: String
)

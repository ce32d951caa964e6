/*
 * Holds a text string together with its text and background colour strings.
 */
package com.talrera.module.main

data class ColorText(val text:String,val textColor:String,val bgColor:String)

/*
 * Turns integer arguments into an array of their decimal strings.
 */
package com.belrinor.bluetoothmesh.adk.internal.util

/**
 * Keeps argument order; passing no arguments returns an empty array.
 */
fun stringArrayOf(vararg elements: Int) = elements.map { it.toString() }.toTypedArray()

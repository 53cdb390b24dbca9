/*
 * Hides text by showing an asterisk for every character while keeping the original length, so
 * cursor and selection positions still line up with the real text.
 */
package com.sysatra.android.ui.components

import android.text.method.PasswordTransformationMethod
import android.view.View

internal class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return PasswordCharSequence(source!!)
    }

    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        /**
         * Wrapping the slice keeps any substring masked as well.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = PasswordCharSequence(source.subSequence(startIndex, endIndex))
    }

}

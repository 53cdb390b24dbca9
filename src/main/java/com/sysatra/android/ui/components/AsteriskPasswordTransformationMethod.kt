package com.sysatra.android.ui.components

import android.text.method.PasswordTransformationMethod
import android.view.View

internal class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        // The source is asserted non-null, so a null text throws here.
        return PasswordCharSequence(source!!)
    }

}

/*
 * Extension helpers that attach a maximum length, a touch handler and an after-change callback to
 * an EditText, as the card form does for each of its three fields.
 */
package com.ixneria.android.ui.subscriptions.addcard.view

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

@SuppressLint("ClickableViewAccessibility")
internal fun EditText.config(lengthFilter: Int
                          , onTouch: (EditText, MotionEvent) -> Boolean
                          , onChanged: (Editable) -> Unit){
    // Replaces any filters the field already had with this single length filter.
    setLengthFilter(lengthFilter)
    setOnTouchListener { v, event -> onTouch(v as EditText, event) }
    // Fires after every change, including programmatic replaces.
    afterTextChanged{ onChanged(it)}
}

private fun EditText.setLengthFilter(length:Int){
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

private fun EditText.afterTextChanged(body: (Editable) -> Unit) {
    this.addTextChangedListener(object:TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped, so the callback always gets a non-null value.
            s?.let{body(s)}
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

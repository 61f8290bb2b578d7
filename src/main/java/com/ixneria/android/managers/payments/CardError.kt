/*
 * Lists the failures card adding can report; only card creation failure exists.
 */
package com.ixneria.android.managers.payments

sealed class CardError {
    object CannotCreateCard: CardError()
}

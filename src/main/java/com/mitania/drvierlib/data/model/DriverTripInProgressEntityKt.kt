/*
 * Declares a Parcel extension with an empty body that takes a second Parcel and a flags value.
 */
package com.mitania.drvierlib.data.model

import android.os.Parcel

fun Parcel.writeParcelable(dest: Parcel, flags: Int) {

}

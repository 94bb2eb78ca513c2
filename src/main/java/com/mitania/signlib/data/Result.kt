/*
 * Models an outcome as either Success carrying non-null data or Error carrying an exception.
 */
package com.mitania.signlib.data

sealed class Result<out T:Any> {
    data class Success<out T : Any> (val data: T): Result<T>()
    data class Error(val exception: Exception): Result<Nothing>()

    /**
     * The sealed hierarchy makes this when exhaustive without an else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

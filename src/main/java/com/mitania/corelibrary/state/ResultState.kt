package com.mitania.corelibrary.state

import com.mitania.corelibrary.network.AppException

/**
 * State of a request, as request/requestNoCheck post it and parseState reads it.
 */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

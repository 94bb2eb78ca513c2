package com.mitania.corelibrary.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitania.corelibrary.network.AppException
import com.mitania.corelibrary.network.BaseResponse
import com.mitania.corelibrary.network.ExceptionHandle
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.activity.BaseVmDBActivity
import com.mitania.mvvmlib.base.fragment.BaseBottomVmDBFragment
import com.mitania.mvvmlib.base.fragment.BaseVmDbFragment
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val LOADING = "请求网络中..."

/**
 * Runs [block] in the view model's scope and posts Loading (when [isShowDialog]), then Success with
 * the response's data when the server reports success, else Error with its code and message.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>?,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = requestNoCheck({ checkResponse(block()) }, resultState, isShowDialog, loadingMessage)

/**
 * As above, but hands the data to [success] or the failure to [error]; [isShowDialog] shows the
 * screen's loading dialog while it runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>?,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = requestNoCheck({ checkResponse(block()) }, success, error, isShowDialog, loadingMessage)

/**
 * Runs [block] and posts whatever it answers as Success, without checking the server's code.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T?,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    resultState.value = try {
        ResultState.Success(block() ?: throw AppException("0", null))
    } catch (e: Throwable) {
        ResultState.Error(ExceptionHandle.handleException(e))
    }
}

/**
 * As above, handing the answer to [success] or the failure to [error].
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T?,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = try {
        Result.success(block() ?: throw AppException("0", null))
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (isShowDialog) loadingChange.dismissDialog.value = false
    result.fold(success) { error(ExceptionHandle.handleException(it)) }
}

private fun <T> checkResponse(response: BaseResponse<T>?): T {
    if (response == null) throw AppException("0", null)
    if (!response.isSucces()) {
        throw AppException(response.getResponseCode(), response.getResponseMsg(), response.getExceptionMsg())
    }
    return response.getResponseData()
}

/**
 * Shows the loading dialog for Loading, hides it and calls [onSuccess] or [onError] otherwise.
 */
fun <T> BaseVmDBActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = handleState(resultState, ::showLoading, ::dismissLoading, onSuccess, onError, onLoading)

fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = handleState(resultState, ::showLoading, ::dismissLoading, onSuccess, onError, onLoading)

fun <T> BaseBottomVmDBFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = handleState(resultState, ::showLoading, ::dismissLoading, onSuccess, onError, onLoading)

private fun <T> handleState(
    resultState: ResultState<T>,
    showLoading: (String) -> Unit,
    dismissLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

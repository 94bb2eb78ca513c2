package com.mitania.corelibrary.entity

/**
 * 支付宝支付结果, read from the map PayTask.payV2 returns: resultStatus ("9000" paid, "6001"
 * cancelled, ...), result (the signed answer) and memo (the message).
 */
class ALiPayResult(rawResult: Map<String?, String?>) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        for ((key, value) in rawResult) {
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}

package com.mitania.corelibrary.utils

import java.util.Timer
import java.util.TimerTask

/**
 * 定时器: runs a task now and then every [period] ms until stop().
 */
class MyTimerTask(private val period: Long) {
    private var timer: Timer? = null

    /** Starts [task], stopping a task this timer ran before. */
    fun start(task: TimerTask) {
        stop()
        timer = Timer().apply { schedule(task, 0, period) }
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}

/*
 * Enumerates two animation outcomes: successful and failed.
 */
package com.mitania.weightlibrary

enum class AnimationType {
    SUCCESSFUL,
    FAILED
}

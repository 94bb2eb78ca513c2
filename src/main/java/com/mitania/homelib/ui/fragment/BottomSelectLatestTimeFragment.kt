package com.mitania.homelib.ui.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 选择最晚时间相关
 */
class BottomSelectLatestTimeFragment :BottomSheetDialogFragment() {
}

package com.mitania.drvierlib.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only gives the screen its own type.
 */
class CarpoolEvaluatePassengerViewModel : BaseViewModel()

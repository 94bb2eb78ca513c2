package com.mitania.mvvmlib.base.viewmodel

/**
 * App-wide view model for events shared between screens.
 */
class EventViewModel : BaseViewModel()

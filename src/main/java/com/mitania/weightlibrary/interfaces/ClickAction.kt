package com.mitania.weightlibrary.interfaces

/**
 * Marks a view that handles its own clicks. It asks nothing of the views that take it on.
 */
interface ClickAction

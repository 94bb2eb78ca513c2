package com.mitania.personalapp.ui.fragment.safety

/**
 * Top-level string keys; senders and receivers must use these same values.
 */
val updateContacts = "updateContacts"
val nameKey = "name"
val phoneKey = "phone"

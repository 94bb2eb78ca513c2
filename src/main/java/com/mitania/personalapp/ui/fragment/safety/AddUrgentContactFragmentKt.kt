package com.mitania.personalapp.ui.fragment.safety

/**
 * Top-level string keys; senders and receivers must use these same values.
 */
val UpdateContacts = "updateContacts"
val NameKey = "name"
val PhoneKey = "phone"

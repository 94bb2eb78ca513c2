package com.mitania.weightlibrary

/**
 * Declares an empty class with no constructor parameters or members.
 */
class PasswordEditText

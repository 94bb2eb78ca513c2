/*
 * Mutable holder for an ID card number and full name, both defaulting to empty strings.
 */
package com.mitania.personalapp.data.model.entity

class PassengerVerifyNameEntity {
    var idCard: String =""
    var fullName: String=""
}

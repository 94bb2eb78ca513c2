/*
 * A named ArrayList of CarTypesEntityItem that adds no members of its own.
 */
package com.mitania.personalapp.data.model.entity

class CarTypesEntity : ArrayList<CarTypesEntityItem>()

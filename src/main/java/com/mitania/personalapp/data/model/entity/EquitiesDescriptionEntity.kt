/*
 * Mutable entry with title, hint and a changeable selected flag.
 */
package com.mitania.personalapp.data.model.entity

data class EquitiesDescriptionEntity(var equitiesTitle:String,var equitiesHint:String,var equitiesSelect:Boolean)

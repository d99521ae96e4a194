/*
 * Gson-mapped record of a member's personal, contact, medical-sample and payor details, where each
 * property's JSON key comes from its @SerializedName annotation rather than its Kotlin name. The
 * sample flags, such as serum, urine and edtaBlood, are non-null Booleans, while every other field
 * is a nullable String.
 */
package com.valrorel.n_health.repository

import com.google.gson.annotations.SerializedName

/**
 * Declared open and with var properties, so it can be subclassed and any field can be reassigned
 * after construction or parsing.
 */
open class MemberModel (

  @SerializedName("ActiveDate") var activeDate : String?,
  @SerializedName("Address") var address : String?,
  @SerializedName("Birthday") var birthday : String?,
  @SerializedName("Blood_Group") var bloodGroup : String?,
  @SerializedName("Citrate_Plasma") var citratePlasma : Boolean,
  @SerializedName("Clotted_Blood") var clottedBlood : Boolean,
  @SerializedName("CollectedDate") var collectedDate : String?,
  @SerializedName("Congenital_Disease") var congenitalDisease : String?,
  @SerializedName("Contact_Name") var contactName : String?,
  @SerializedName("Contact_Phone") var contactPhone : String?,
  @SerializedName("Doctor") var doctor : String?,
  @SerializedName("EDTA_Blood") var edtaBlood : Boolean,
  @SerializedName("Email") var email : String?,
  @SerializedName("FaxNumber") var faxNumber : String?,
  @SerializedName("Gender") var gender : String?,
  @SerializedName("HN_Number") var hnNumber : String?,
  @SerializedName("Height") var height : String?,
  @SerializedName("Hospital_or_Clinic") var hospitalOrClinic : String?,
  @SerializedName("ID_Card") var idCard : String?,
  @SerializedName("MemberId") var memberId : String?,
  @SerializedName("Name") var name : String?,
  @SerializedName("Other") var other : String?,
  @SerializedName("OtherSimpleType") var otherSimpleType : Boolean,
  @SerializedName("Passport_No") var passportNo : String?,
  @SerializedName("Payor_ID") var payorID : String?,
  @SerializedName("PhoneNumber") var phoneNumber : String?,
  @SerializedName("Province") var province : String?,
  @SerializedName("RequestDate") var requestDate : String?,
  @SerializedName("Serum") var serum : Boolean,
  @SerializedName("SimpleType") var simpleType : String?,
  @SerializedName("Type_of_Member") var typeOfMember : String?,
  @SerializedName("Urine") var urine : Boolean,
  @SerializedName("Width") var width : String?,
  @SerializedName("Zipcode") var zipcode : String?
)
{
  // No-argument constructor that gives a blank member: every String becomes an empty string and
  // every Boolean becomes false. Gson uses a no-argument constructor when one exists, so keys
  // absent from the JSON keep these defaults. The 34 positional values must follow the primary
  // constructor's order, with false at positions 5, 6, 12, 23, 29 and 32; adding or reordering a
  // property means editing this list too.
  constructor() : this(
    "","","","",false,false,"","","","","",false,"","","",
    "","","","","","","",false,"","","","","",false,"",
    "",false,"","",
  )
}

/*
 * Holds one category entry as mutable group id, id and name fields.
 */
package com.valrorel.n_health.custom.dialog.dialogselectcate.model

data class CategoryGroup (
  var cate_group_id : Int,
  var cate_id : String,
  var cate_name : String
)

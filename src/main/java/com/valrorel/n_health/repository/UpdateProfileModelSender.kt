/*
 * Adds no members of its own and inherits MemberModel's fields unchanged.
 */
package com.valrorel.n_health.repository

open class UpdateProfileModelSender: MemberModel() {
}

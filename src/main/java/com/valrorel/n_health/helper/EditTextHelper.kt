package com.valrorel.n_health.helper

class EditTextHelper

/*
 * Wraps one inflated TextInputEditText in a TextInputLayout whose look and validation come from
 * XML attributes. The constructor inflates the child, reads the attributes into private fields,
 * and then setupView applies those fields to the child. A setter that changes a field must re-run
 * its setup step, as setUltimateBackground does. Validation methods return a Boolean and call
 * setError when they fail; setError focuses the field and hooks a watcher that clears the error on
 * the next edit.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valrorel.n_health.R
import com.valrorel.n_health.helper.isEmail
import com.valrorel.n_health.helper.isMoblieNumber
import com.valrorel.n_health.helper.isNumber

class EdittextUltimate @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by setupAutoDetectPartern; when true, a failed check in isInputTypeNumberPatterns
     * also shows errorPattern.
     */
    private var isInputTypeNumber:Boolean = false

    private var ult_background: Drawable? = null
    private var ult_drawableStart: Drawable? = null
    private var ult_drawableEnd: Drawable? = null
    private var isEnable = true
    /**
     * Stays true when the view has no attributes, but setupStyle defaults it to false when the
     * attribute is absent.
     */
    private var isNotEmpty: Boolean = true
    private var inputType: Int = InputType.TYPE_CLASS_TEXT

    private var errorIsEmpty: String = ""
    private var errorPattern: String = ""
    private var showError:Boolean = true
    private var hint: String = ""
    private var minLine = 1
    private var line = 1
    private var maxLength:Int = Int.MAX_VALUE

    /**
     * Inflation must come first because every setup step looks up utlEditText; without attributes,
     * the field defaults above stay in force.
     */
    init {
        inflateView()
        attrs?.let {
            setupStyle(it)
        }
        setupView()
    }

    /**
     * Added by setError and never removed, so every later text change also runs clearError.
     */
    private val onEventTextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            clearError()
        }

        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    }

    private fun inflateView() {
        inflate(context, R.layout.widget_edittext_ultimate, this)
    }

    private fun setupLine(){
        // setLines sets both the minimum and the maximum to line, and minLines then resets only
        // the minimum, so the field spans minLine up to line rows.
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            setLines(line)
            minLines = minLine
        }
    }

    // Checks the edit text's own input type for numeric classes
    private fun setupAutoDetectPartern(){
        // Runs after setupInputType, so the child already holds the configured type. Only exact
        // values match: the number class with the decimal flag (8194) leaves isInputTypeNumber
        // false, and TYPE_DATETIME_VARIATION_NORMAL is 0.
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            when(inputType){
                InputType.TYPE_DATETIME_VARIATION_NORMAL ->{
                    isInputTypeNumber = true
                }
                InputType.TYPE_CLASS_NUMBER ->{
                    isInputTypeNumber = true
                }
                InputType.TYPE_NUMBER_FLAG_DECIMAL ->{
                    isInputTypeNumber = true
                }
                InputType.TYPE_NUMBER_FLAG_SIGNED ->{
                    isInputTypeNumber = true
                }
            }
        }
    }

    private fun setupView() {
        setMaxLength()
        setupIsEnabled()
        setupInputType()
        setupUltimateBackground()
        setupDrawabled()
        setupHint()
        setupLine()
        setupAutoDetectPartern()
    }

    private fun setupIsEnabled(){
        // Acts only when disabled: the child loses its cursor and focus, and taps are forwarded to
        // the layout's performClick, so a click listener on the layout still fires. Nothing here
        // restores them.
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            if (!isEnable) {
                isCursorVisible = false
                isFocusable = false
                setOnClickListener { this@EdittextUltimate.performClick() }
            }
        }
    }

    private fun setupHint(){
        if (hint.isNotEmpty()) setHint(hint)
    }

    private fun setupDrawabled() {
        // With both drawables set, the second call sets start and end together. With only an end
        // drawable, it passes a null start.
        findViewById<TextInputEditText>(R.id.utlEditText).let {
            if (ult_drawableStart != null) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ult_drawableStart, null, null, null
                )
            }
            if (ult_drawableEnd != null) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ult_drawableStart, null, ult_drawableEnd, null
                )
            }
        }
    }

    private fun setupStyle(attrs: AttributeSet) {
        // Missing attributes fall back to the defaults given here, and the TypedArray is recycled
        // afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EdittextUltimate)
        array?.apply {
            isEnable = getBoolean(R.styleable.EdittextUltimate_enable, true)
            isNotEmpty = getBoolean(R.styleable.EdittextUltimate_isNotEmpty, false)
            inputType = getInt(R.styleable.EdittextUltimate_inputType, InputType.TYPE_CLASS_TEXT)
            errorIsEmpty = getString(R.styleable.EdittextUltimate_error_is_empty) ?: ""
            errorPattern = getString(R.styleable.EdittextUltimate_error_pattern) ?: ""
            ult_background = getDrawable(R.styleable.EdittextUltimate_ult_background)
            ult_drawableStart = getDrawable(R.styleable.EdittextUltimate_ult_drawableStart)
            ult_drawableEnd = getDrawable(R.styleable.EdittextUltimate_ult_drawableEnd)
            hint = getString(R.styleable.EdittextUltimate_hint) ?: ""
            minLine = getInt(R.styleable.EdittextUltimate_minLine, 1)
            line = getInt(R.styleable.EdittextUltimate_line, 1)
            showError = getBoolean(R.styleable.EdittextUltimate_showError, true)
            maxLength = getInt(R.styleable.EdittextUltimate_maxLength, Int.MAX_VALUE)
        }
        array?.recycle()
    }

    fun setEnable(value: Boolean) {
        // Sets the layout's enabled state, then re-runs setupIsEnabled, which reads the isEnable
        // field set from XML.
        isEnabled = value
        setupIsEnabled()
    }

    private fun setupUltimateBackground(){
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            background = ult_background
                ?: ContextCompat.getDrawable(context, R.drawable.selector_rect_radius_small_wildgray)
        }
    }

    fun setUltimateBackground(@DrawableRes background: Int) {
        this.ult_background = ContextCompat.getDrawable(context, background)
        setupUltimateBackground()
    }

    private fun setupInputType(){
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            // Password means 1 or 128 = 129. For it, only the characters are masked and the child
            // keeps its layout input type. Every other value goes to setInputType.
            if (this@EdittextUltimate.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                transformationMethod = PasswordTransformationMethod()
            } else {
                setInputType(this@EdittextUltimate.inputType)
            }
        }
    }

    /**
     * Reads the field: 33 (text with the email variation) checks isEmail, 3 (phone) checks
     * isMoblieNumber, and any other type fails the match.
     */
    private fun isPatternMatching() = when (inputType) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> getText().isEmail()
        InputType.TYPE_CLASS_PHONE -> getText().isMoblieNumber()
        else -> false
    }

    fun isPatternMatching(@StringRes error: Int): Boolean {
        return if (!isPatternMatching()) {
            setError(context.getString(error))
            false
        } else true
    }

    fun isMatchPhoneNumber(): Boolean {
        // Uses the raw child text without getText's trimming, so surrounding spaces reach
        // isMoblieNumber.
        return if (findViewById<TextInputEditText>(R.id.utlEditText).text.toString().isMoblieNumber()) {
            true
        } else {
            setError(context.getString(R.string.gr_text_mobile_pattern_error))
            false
        }
    }

    fun getText(): String = findViewById<TextInputEditText>(R.id.utlEditText).text?.trim().toString()

    fun setText(value: String?) {
        findViewById<TextInputEditText>(R.id.utlEditText).setText(Editable.Factory.getInstance().newEditable(value ?: ""))
    }

    fun clearText() {
        findViewById<TextInputEditText>(R.id.utlEditText).setText(Editable.Factory.getInstance().newEditable(""))
    }

    /**
     * Blank text counts as empty because getText trims it. The error appears only when isNotEmpty
     * is set, but the result is returned either way.
     */
    fun isEmpty(): Boolean {
        if (isNotEmpty) {
            if (getText().isEmpty()) setError(errorIsEmpty)
        }
        return getText().isEmpty()
    }

    fun isInputTypeNumberPatterns():Boolean{
        // The error needs both a numeric input type and a non-number; the return value depends on
        // isNumber alone.
        if (isInputTypeNumber && !getText().isNumber()) {
            setError(errorPattern)
        }
        return getText().isNumber()
    }

    // 13-digit ID: weighted sum of the first 12 digits must match the check digit
    fun validateIdNumber(): Boolean {
        val id = findViewById<TextInputEditText>(R.id.utlEditText).text.toString().trim()
        var sum = 0
        var tempNum = 0
        // Length is checked on the trimmed text, and a wrong length gets the same error as a wrong
        // check digit.
        if (id.length == 13) {
            for (i in 0..11) {
                tempNum = Character.getNumericValue(id[i])
                sum += tempNum * (13 - i)
            }
            // Example: 1234567890121 sums to 352, 352 % 11 = 0, 11 - 0 = 11, and 11 % 10 = 1,
            // which matches the last digit. Remainders 0 and 1 map to check digits 1 and 0.
            if ((11 - sum % 11) % 10 == Character.getNumericValue(id[12]))
                return true
            else setError(context.getString(R.string.gr_text_card_id_validate_error))
        } else setError(context.getString(R.string.gr_text_card_id_validate_error))
        return false
    }

    override fun isErrorEnabled(): Boolean = false
    override fun setError(error: CharSequence?) {
        // With a null error or showError off, this block is skipped and only super.setError runs.
        if (error != null && showError) {
            editText?.apply {
                requestFocus()
                addTextChangedListener(onEventTextWatcher)
            }
            super.setErrorEnabled(true)
        }
        super.setError(error)
        // Runs after super.setError, so a color filter set for the error state is removed from the
        // child's background.
        clearEditTextColorFilter()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        clearEditTextColorFilter()
    }

    private fun clearError() {
        // Clears the child's own TextView error and turns off the layout's error line.
        editText?.let {
            it.error = null
            super.setErrorEnabled(false)
        }
    }

    private fun setMaxLength() {
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    private fun clearEditTextColorFilter() {
        editText?.background?.clearColorFilter()
    }

    fun setOnFocusListener(onFocusChangeListener: View.OnFocusChangeListener){
        findViewById<TextInputEditText>(R.id.utlEditText).apply {
            setOnFocusChangeListener(onFocusChangeListener)
        }
    }
}

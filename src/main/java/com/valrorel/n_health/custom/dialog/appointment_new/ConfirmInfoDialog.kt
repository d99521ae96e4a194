/*
 * Presents a fullscreen summary of an appointment for the user to confirm. Every value is read
 * from shared fields on Constants rather than from arguments. setupView wires the close icon and
 * the confirm button, then fills the text views, so those Constants fields must be populated
 * before the dialog is shown. Confirm notifies the optional DialogClickListener and dismisses; the
 * close icon only dismisses.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.utils.Constants

class ConfirmInfoDialog : AbstractsDialogFragment(), View.OnClickListener {
    override fun setLayoutView(): Int {
        return R.layout.dialog_register_appointment_comfirm_info
    }

    companion object {
        fun newInstance(): ConfirmInfoDialog {
            return ConfirmInfoDialog()
        }
    }

    /**
     * Set through setClickDialog and may stay null.
     */
    private var dialogClickListener: DialogClickListener? = null


    override fun setupView() {
        setListener()
        setEvent()
        setText()
    }

    /**
     * An appointment type outside the four handled strings leaves tvType and ll_address as the
     * layout defines them.
     */
    @SuppressLint("SetTextI18n")
    private fun setText() {


        // "Government" and "Government(H)" combine the localized government title with a fixed
        // English suffix, for example "<title> (Walk-In)". The two plain types show their own
        // name.
        when (Constants.appointment_appointmenttype) {
            "Government" -> {
                requireView().findViewById<TextView>(R.id.tvType).text = getString(R.string.appointment_gov_title) + " (Walk-In)"
            }
            "Walk-In" -> {
                requireView().findViewById<TextView>(R.id.tvType).text = "Walk-In"
            }

            "Government(H)" -> {
                requireView().findViewById<TextView>(R.id.tvType).text = getString(R.string.appointment_gov_title) + " (Home Collection)"
            }

            "Home Collection" -> {
                requireView().findViewById<TextView>(R.id.tvType).text = "Home Collection"
            }
        }



        requireView().findViewById<TextView>(R.id.tvName).text = Constants.appointment_name
        requireView().findViewById<TextView>(R.id.tvPhone).text = Constants.appointment_phone
        requireView().findViewById<TextView>(R.id.tvEmail).text = Constants.appointment_email
        requireView().findViewById<TextView>(R.id.tvBirthday).text = Constants.appointment_birthday
        requireView().findViewById<TextView>(R.id.tvHositalName).text = Constants.appointment_hospitalName
        requireView().findViewById<TextView>(R.id.tvDate).text = Constants.appointment_date
        requireView().findViewById<TextView>(R.id.tvTime).text = Constants.appointment_time

        // When LanguageHelper returns "en", the raw gender value is shown. Otherwise "male" maps
        // to one localized word, and every other value, including an empty one, maps to the other.
        if (LanguageHelper.getLanguage(requireContext(), "en") == "en") {
            requireView().findViewById<TextView>(R.id.tvGender).text = Constants.appointment_gender
        } else {
            requireView().findViewById<TextView>(R.id.tvGender).text = if (Constants.appointment_gender == "male") "ชาย" else "หญิง"
        }

        // The address row is visible only for the two home-collection types. tvMyAddress is still
        // filled below whatever its visibility.
        when (Constants.appointment_appointmenttype) {
            "Government" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_address).visibility = View.GONE
            }
            "Walk-In" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_address).visibility = View.GONE
            }

            "Government(H)" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_address).visibility = View.VISIBLE
            }

            "Home Collection" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_address).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<TextView>(R.id.tvMyAddress).text = Constants.myAddress
    }

    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.imv_close).setOnClickListener(this)
    }

    private fun setEvent() {
        // The listener is optional here, so confirming with none registered just dismisses.
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                dialogClickListener?.onClickConfirm()
                dismiss()
            }
        })

    }

    fun setClickDialog(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    /**
     * Only imv_close is registered with this listener; the confirm button has its own anonymous
     * listener in setEvent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imv_close -> dismiss()
        }
    }

    interface DialogClickListener {
        fun onClickConfirm()
    }
}

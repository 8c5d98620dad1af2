/*
 * Keeps the submit button enabled only while the edited text has non-whitespace content.
 */
package app.dialog2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.lorvizo.bases.databinding.BaseDialogRequestFeatureBinding
import com.lorvizo.bases.global.dialog.RequestFeatureDialog

class RequestTextWatcher(val dialog: RequestFeatureDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The cast throws ClassCastException if the dialog's binding is another type.
        val binding = dialog.binding as BaseDialogRequestFeatureBinding
        binding.run {
            val submitButton = submitButton
            // Because of the trim, whitespace-only input such as three spaces gives an empty
            // string and disables the button; a null Editable gives null, which also disables it.
            val text = s?.trim()?.toString()
            submitButton.setEnabled(!TextUtils.isEmpty(text))
            submitButton.setEnabledState(submitButton.isEnabled)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}

/*
 * Runs a nickname entry screen in which the field starts with the shared view model's nickname,
 * the submit button is enabled only while the text is not blank, and submitting saves the text,
 * hides the keyboard and opens PhotoPickerFragment. Since binding is lateinit, createView has to
 * run before setupViews or onResume read it.
 */
package app.network.statusorder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import app.ui.viewext.onThrottleClick
import app.gift.send.onRightDrawableTouch
import app.loading.BaseProgressActivity
import app.ui.binding.FragmentNicknameBinding
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class NicknameFragment : BaseProgressActivity() {

    private lateinit var binding: FragmentNicknameBinding

    /**
     * Scoped to the host activity via activityViewModels, so the saved nickname lands in the
     * instance other fragments of that activity get.
     */
    private val viewModel: NicknameViewModel by activityViewModels()

    override fun createView(): View {
        binding = FragmentNicknameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the keyboard reopens whenever this screen returns to the
        // front.
        QMUIKeyboardHelper.showKeyboard(binding.editNickname, true)
    }

    private fun setupViews() {
        val backButton = binding.topBar.addLeftBackImageButton()
        backButton.onThrottleClick { popBackStack() }
        // The top padding equals the status bar height, which keeps the bar's content below the
        // status bar.
        binding.topBar.updatePadding(left = 0, top = QMUIStatusBarHelper.getStatusbarHeight(requireContext()), right = 0)

        // The text is set before the watcher is attached, so this starting value does not pass
        // through afterTextChanged.
        binding.editNickname.setText(viewModel.nickname)
        binding.editNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Null and whitespace-only text both count as blank, so "   " keeps the button
                // disabled.
                binding.btnSubmitNickname.isEnabled = editable.isNullOrBlank().not()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.editNickname.onRightDrawableTouch {
            // Clearing goes through the watcher, which then disables the submit button.
            binding.editNickname.setText("")
        }

        binding.btnSubmitNickname.setOnClickListener {
            viewModel.saveNickname(this.binding.editNickname.text.toString())
            QMUIKeyboardHelper.hideKeyboard(this.binding.editNickname)
            startFragment(PhotoPickerFragment())
        }
    }
}

/*
 * Runs the login screen, which opens on the phone input fragment, and gates first use behind a
 * privacy consent flow. On a fresh start, onCreate first checks for a stored user and, if one
 * exists, jumps straight to the main screen. Otherwise, if privacy consent was never recorded, it
 * shows up to three consent dialogs in turn, each shown when the previous one is declined.
 * Agreeing in any dialog records consent and then runs the app and SDK initialisation, in that
 * order.
 */
package com.fenrazo.hoook.ui.login

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import app.gift.send.AlertDialogFragment
import app.init.SdkInitializer
import app.loading.LoadingActivity
import app.network.statusorder.PhoneInputFragment
import app.network.statusorder.buildPrivacyText
import app.utils.isChineseLocale
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.hoookapp.android.R
import com.fenrazo.hoook.App
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.datastore.UserDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.startActivity

@DefaultFirstFragment(PhoneInputFragment::class)
class LoginActivity : LoadingActivity() {

    /**
     * These values are computed once, when the companion is first initialised, so a later locale
     * change does not update them.
     */
    companion object URLS {
        val privacyUrl = if (isChineseLocale()) {
            "file:///android_asset/privacyPolicy.html"
        } else {
            "file:///android_asset/privacyPolicy_en.html"
        }
        val agreementUrl = if (isChineseLocale()) {
            "file:///android_asset/userAgreement.html"
        } else {
            "file:///android_asset/userAgreement_en.html"
        }
        val disclaimersUrl = if (isChineseLocale()) {
            "file:///android_asset/disclaimers.html"
        } else {
            "file:///android_asset/disclaimer_en.html"
        }
    }

    /**
     * Tapping outside cannot close any of the three dialogs, so the user must pick a button.
     */
    private fun showPrivacyDialog() {
        AlertDialogFragment(this).apply {
            setCanceledOnTouchOutside(false)
            setTitle(R.string.privacy_title)
            setMessage(this@LoginActivity.buildPrivacyText(R.string.privacy_content), Gravity.START)
            setPositiveButton(R.string.privacy_i_agree) {
                // Consent is stored before initialisation starts. The coroutine belongs to
                // lifecycleScope, so it is cancelled if the activity is destroyed before it
                // finishes.
                lifecycleScope.launch {
                    AppDataStore.updatePrivacyShow()
                    (application as App).initAfterPrivacy()
                    SdkInitializer.init(application)
                }
                true
            }
            setNegativeButton(R.string.privacy_not_now) {
                // Declining here does not exit; it escalates to the second, stronger prompt.
                showPrivacyDialog2()
                true
            }
            show()
        }
    }

    private fun showPrivacyDialog2() {
        AlertDialogFragment(this).apply {
            setCanceledOnTouchOutside(false)
            setTitle(R.string.privacy_title2)
            setMessage(this@LoginActivity.buildPrivacyText(R.string.privacy_content2))
            setPositiveButton(R.string.privacy_i_agree) {
                lifecycleScope.launch {
                    AppDataStore.updatePrivacyShow()
                    (application as App).initAfterPrivacy()
                    SdkInitializer.init(application)
                }
                true
            }
            setNegativeButton(R.string.privacy_still_disagree) {
                showPrivacyDialog3()
                true
            }
            show()
        }
    }

    private fun showPrivacyDialog3() {
        AlertDialogFragment(this).apply {
            setCanceledOnTouchOutside(false)
            setTitle(R.string.privacy_title3)
            setMessage(this@LoginActivity.buildPrivacyText(R.string.privacy_content3))
            setPositiveButton(R.string.privacy_agree_continue_use) {
                lifecycleScope.launch {
                    AppDataStore.updatePrivacyShow()
                    (application as App).initAfterPrivacy()
                    SdkInitializer.init(application)
                }
                true
            }
            // Declining the third dialog is the only path that closes the activity without
            // consent.
            setNegativeButton(R.string.privacy_exit_app) {
                finish()
                true
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        // On recreation this returns before the user check and the consent prompt, so both run
        // only on the first creation.
        if (savedInstanceState != null) {
            return
        }

        // A stored user means the login is already done
        if (runBlocking { UserDataStore.getSelf() } != null) {
            startActivity<MainActivity>()
            // Finishing after the launch keeps the login screen off the back stack.
            finish()
            return
        }

        // The prompt appears until a positive button in any dialog stores the flag.
        if (!AppDataStore.isPrivacyShowed()) {
            showPrivacyDialog()
        }
    }
}

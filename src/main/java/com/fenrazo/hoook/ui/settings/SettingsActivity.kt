/*
 * Settings screen with a back button, the app version, three entries that open the agreement,
 * disclaimer and privacy pages in the in-app browser, an account log-off entry and a logout
 * button. onCreate inflates the layout through view binding, and initView must run after
 * setContentView because it attaches every listener to that binding. The log-off entry asks the
 * user repository in a coroutine, then either shows a toast that a request is already pending or
 * opens the log-off form. Logout asks for confirmation first.
 */
package com.fenrazo.hoook.ui.settings

import android.os.Bundle
import app.config.BuildConfig
import app.loading.LoadingActivity
import app.ui.binding.ActivitySettingsBinding
import app.ui.viewext.onThrottleClick
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.HookBrowserActivity
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.repository.BaseApplication
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.coroutines.launch

class SettingsActivity : LoadingActivity() {

    // 用户数据仓库
    private val userRepos by lazy(UserRepositoryFactory)

    /**
     * Assigned in onCreate before initView; reading it earlier throws an uninitialized-property
     * error.
     */
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)

        binding = ActivitySettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.topBar.setTitle(R.string.text_setting)
        val backButton = binding.topBar.addLeftBackImageButton()
        backButton.onThrottleClick {
            finish()
        }

        //版本号
        binding.textVersionName.text = BuildConfig.VERSION_NAME

        //服务协议
        val textUserAgreement = getString(R.string.text_user_agreement)
        binding.itemAgreement.setTitle(textUserAgreement)
        binding.itemAgreement.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.agreementUrl
            );
        }

        //免责声明
        val textDisclaimers = binding.itemDeclaration.context.getString(R.string.text_disclaimers)
        binding.itemDeclaration.setTitle(textDisclaimers)
        binding.itemDeclaration.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.disclaimersUrl
            );
        }
        //隐私政策
        val textUserPrivacy = getString(R.string.text_user_privacy)
        binding.itemPrivacy.setTitle(textUserPrivacy)
        binding.itemPrivacy.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.privacyUrl
            );
        }

        //注销
        val textAccountLogOff= getString(R.string.text_account_log_off)
        binding.itemLogOff.setTitle(textAccountLogOff)
        binding.itemLogOff.setOnClickListener {
            launch {
                // The error callback shows its message as a toast and ignores its first argument.
                val isLogOff = userRepos.isLogOff { _, msg -> showToast(msg) }
                //注销申请已提交，系统处理中
                if(isLogOff == true){
                    showToast("注销申请已提交，系统处理中")
                }
                //没有申请
                if(isLogOff == false){
                    LogOffActivity.start(this@SettingsActivity)
                }
            }
        }

        // 退出登录
        binding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }

    }

    private fun showLogoutDialog() {
        QMUIDialog.MessageDialogBuilder(this)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setTitle(R.string.text_confirm_logout)
            .setMessage(R.string.text_delete_account_info)
            .setCancelable(true)
            .addAction(R.string.text_cancel, DismissClickListener)
            .addAction(R.string.text_confirm)
            { dialog, _ ->
                dialog.dismiss()
                // The activity finishes first, and then the logout broadcast is sent with its flag
                // set to true.
                finish()
                BaseApplication.sendLogoutBroadcast(true)
            }
            .create()
            .show()
    }

}

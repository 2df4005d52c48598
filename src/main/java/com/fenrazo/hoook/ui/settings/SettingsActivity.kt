package com.fenrazo.hoook.ui.settings

import android.os.Bundle
import app.camera.showToast
import app.config2.view.clickWithInterval
import app.loading.LoadingActivity
import app.ui.binding.ActivitySettingsBinding
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.HookBrowserActivity
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.repository.BaseApplication
import f.q.a.q.q
import f.q.a.r.g.h
import kotlinx.coroutines.launch

class SettingsActivity : LoadingActivity() {

    // 用户数据仓库
    private val userRepos by lazy(UserRepositoryFactory)

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q.n(this)

        binding = ActivitySettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // initView only touches the binding, so it must run after the layout is inflated above.
        initView()
    }

    private fun initView() {
        binding.topBar.setTitle(R.string.text_setting)
        val backButton = binding.topBar.addLeftBackImageButton()
        backButton.clickWithInterval {
            finish()
        }

        //版本号
        binding.textVersionName.text = "1.10.12"

        //服务协议
        val textUserAgreement = getString(R.string.text_user_agreement)
        binding.itemAgreement.setTitle(textUserAgreement)
        // Each legal entry opens the shared browser screen with its URL taken from
        // LoginActivity.URLS.
        binding.itemAgreement.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.getUserAgreementUrl()
            );
        }

        //免责声明
        val textDisclaimers = binding.itemDeclaration.context.getString(R.string.text_disclaimers)
        binding.itemDeclaration.setTitle(textDisclaimers)
        binding.itemDeclaration.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.getDisclaimerUrl()
            );
        }
        //隐私政策
        val textUserPrivacy = getString(R.string.text_user_privacy)
        binding.itemPrivacy.setTitle(textUserPrivacy)
        binding.itemPrivacy.setOnClickListener {
            HookBrowserActivity.start(
                this,
                LoginActivity.URLS.getPrivacyUrl()
            );
        }

        //注销
        val textAccountLogOff= getString(R.string.text_account_log_off)
        binding.itemLogOff.setTitle(textAccountLogOff)
        binding.itemLogOff.setOnClickListener {
            launch {
                // The result is nullable: true and false are handled below, and null triggers
                // nothing further here. Any message passed to the callback is shown as a toast.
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

    /**
     * Cancel only closes the dialog. Confirm closes it, finishes this screen, then sends the
     * logout broadcast.
     */
    private fun showLogoutDialog() {
        h.b(this)
            .M(f.q.a.o.h.j(this))
            .N(R.string.text_confirm_logout)
            .Y(R.string.text_delete_account_info)
            .X(true)
            .d(R.string.text_cancel, DismissClickListener)
            .d(R.string.text_confirm)
            { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first so it does not outlive the finishing activity's
                // window.
                finish()
                BaseApplication.sendLogoutBroadcast(true)
            }
            .k()
            .show()
    }

}

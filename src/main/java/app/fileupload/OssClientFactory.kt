package app.fileupload

import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.oss.OSSToken

object OssClientFactory {
    private const val ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com"

    /** The system property that points the uploads at another endpoint; ENDPOINT when unset. */
    const val ENDPOINT_SETTING = "hoook.oss.endpoint"

    private fun createClientConfiguration(): ClientConfiguration {
        // HttpDns is switched on over the SDK defaults.
        val conf = ClientConfiguration.getDefaultConf()
        conf.isHttpDnsEnable = true
        // An endpoint set by IP address takes the Host header from the setting.
        System.getProperty(ENDPOINT_SETTING)?.let { conf.ipWithHeader = Uri.parse(it).authority }
        return conf
    }

    // 创建 OSSClient 实例
    fun createClient(token: OSSToken): OSSClient {
        // STS temporary credentials built from the three token fields.
        val credentialProvider =
            OSSStsTokenCredentialProvider(
                token.accessKeyId,
                token.accessKeySecret,
                token.securityToken
            )

        // A new client is made on every call, bound to the application context.
        return OSSClient(
            BaseApplication.context, System.getProperty(ENDPOINT_SETTING) ?: ENDPOINT,
            credentialProvider, createClientConfiguration()
        )
    }


}

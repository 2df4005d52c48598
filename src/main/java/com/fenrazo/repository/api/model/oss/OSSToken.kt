package com.fenrazo.repository.api.model.oss

import java.util.Date

/**
 * Temporary (STS) credentials for uploading to the object store, and the bucket they are for.
 */
data class OSSToken(
    val accessKeySecret: String,
    val accessKeyId: String,
    val securityToken: String,
    val expiredTime: Date,
    val bucket: Bucket,
) {
    val bucketName: String get() = bucket.name

    fun isExpired(): Boolean = !expiredTime.after(Date())
}

data class Bucket(val name: String)

package com.fenrazo.repository.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.vo.SelfVO
import com.netease.nimlib.sdk.auth.LoginInfo
import kotlinx.coroutines.flow.first

/**
 * The signed-in user, kept in the DataStore file "user"; no stored id means nobody is signed in.
 */
object UserDataStore {
    private val ID = stringPreferencesKey("id")
    private val NICKNAME = stringPreferencesKey("nickname")
    private val AVATAR = stringPreferencesKey("avatar")
    private val NIM_ACCOUNT = stringPreferencesKey("nim_account")
    private val NIM_TOKEN = stringPreferencesKey("nim_token")
    private val UNREAD_COMMENT = intPreferencesKey("unreadComment")
    private val READ_COMMENT_SSEQ = longPreferencesKey("readCommentSseq")
    private val UNREAD_LIKE = intPreferencesKey("unreadLike")
    private val READ_LIKE_SSEQ = longPreferencesKey("readLikeSseq")

    private val dataStore = BaseApplication.context.userDataStore

    suspend fun getSelf(): SelfVO? {
        val preferences = dataStore.data.first()
        val id = preferences[ID] ?: return null
        return SelfVO(id, preferences[NICKNAME], preferences[AVATAR])
    }

    /** The IM account this user signed in with, kept until sign-out. */
    suspend fun getNimLoginInfo(): LoginInfo? {
        val preferences = dataStore.data.first()
        return LoginInfo(preferences[NIM_ACCOUNT] ?: return null, preferences[NIM_TOKEN] ?: return null)
    }

    suspend fun setNimLoginInfo(info: LoginInfo) {
        dataStore.edit {
            it[NIM_ACCOUNT] = info.account
            it[NIM_TOKEN] = info.token
        }
    }

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    suspend fun setSelf(self: SelfVO) {
        dataStore.edit {
            it[ID] = self.id
            self.nickname?.let { nickname -> it[NICKNAME] = nickname } ?: it.remove(NICKNAME)
            self.avatar?.let { avatar -> it[AVATAR] = avatar } ?: it.remove(AVATAR)
        }
    }

    /** How many received comments are unread, and the sequence of the newest one read (null keeps it). */
    suspend fun setUnreadComment(count: Int, readSseq: Long?) {
        dataStore.edit {
            it[UNREAD_COMMENT] = count
            readSseq?.let { sseq -> it[READ_COMMENT_SSEQ] = sseq }
        }
    }

    /** As setUnreadComment, for the likes received. */
    suspend fun setUnreadLike(count: Int, readSseq: Long?) {
        dataStore.edit {
            it[UNREAD_LIKE] = count
            readSseq?.let { sseq -> it[READ_LIKE_SSEQ] = sseq }
        }
    }
}

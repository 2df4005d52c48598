package app.dynamic.presenter

import com.fenrazo.repository.datastore.UserDataStore
import kotlinx.coroutines.runBlocking

/**
 * Reads the NIM account id of the stored login info, blocking the caller.
 *
 * Returns null when no login info is stored.
 */
object MyAccountIdProvider : () -> String? {

    /**
     * The safe call stops at missing login info, so account is not read then.
     */
    override fun invoke(): String? = runBlocking {
        UserDataStore.getNimLoginInfo()?.account
    }
}

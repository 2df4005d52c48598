package app.dynamic.presenter

import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.vo.SelfVO
import kotlinx.coroutines.runBlocking

/**
 * Reads the stored [SelfVO] from [UserDataStore], blocking the caller.
 * Fails when none is stored.
 */
object SelfProvider : () -> SelfVO {

    /**
     * The NullPointerException from !! leaves runBlocking and reaches the caller unchanged.
     */
    override fun invoke(): SelfVO = runBlocking {
        UserDataStore.getSelf()!!
    }
}

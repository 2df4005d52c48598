/*
 * Supplies a new ArtistRepository on each invocation, for lazy initializers.
 */
package app.chat.artist

import com.fenrazo.repository.repos.ArtistRepository

object ArtistRepositoryFactory : () -> ArtistRepository {
    override fun invoke(): ArtistRepository = ArtistRepository()
}

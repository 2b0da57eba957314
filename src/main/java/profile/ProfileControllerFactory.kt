/*
 * Fulfils ProfileHostFactory by passing the launcher first and the mode second to
 * ProfileControllerCreator, then returning the resulting controller as a ProfileHost.
 */
package profile

import contract.ProfileHost
import contract.ProfileHostFactory
import contract.ProfileMode
import app.coroutines.CoroutineLauncher

class ProfileControllerFactory(
    private val profileControllerCreator: ProfileController.ProfileControllerCreator
) : ProfileHostFactory {

    override fun create(
        profileMode: ProfileMode,
        coroutinesLauncher: CoroutineLauncher
    ): ProfileHost {
        return profileControllerCreator.create(
            coroutinesLauncher,
            profileMode
        )
    }
}

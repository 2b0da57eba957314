package dalradex

import app.dalradex.DalraDexClient
import javax.inject.Inject

/** Hands out the interactivity session of the running app: its client, once one was created. */
class DalraDexProxy @Inject constructor() {
    fun currentSession(): DalraDexClient? = DalraDexClient.getInstance()
}

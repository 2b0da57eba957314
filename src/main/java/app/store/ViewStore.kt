package app.store

import app.rx.SinkTransformer

/**
 * A store of a screen's state: actions go in through accept, and every state it reduces them to comes out of
 * asObservable (ResumeTracker listens to the player's store this way).
 */
interface ViewStore<Action, State> : SinkTransformer<Action, State>

/*
 * Three fixed stages of ad client setup, each a singleton.
 */
package ads.sdk.session

public sealed interface ClientState {

    public data object NotInitialized : ClientState
    public data object Initializing : ClientState
    public data object Initialized : ClientState

}

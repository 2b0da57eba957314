/*
 * Provides the remote feedback API by forwarding the environment, build type and OkHttpClient to
 * FeedbackNetworkModule.provideRemoteFeedbackApi. The module's result passes through
 * ProvisionChecks.checkNotNull and is returned as is.
 */
package app.userfeedback.inject;

import build.BuildType;

import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi;

import factories.BindingFactory;
import factories.ProvisionChecks;

import okhttp3.OkHttpClient;

public final class RemoteFeedbackApiFactory implements BindingFactory {

    public static RemoteUserFeedbackServiceApi provideRemoteFeedbackApi(FeedbackNetworkModule instance, FeedbackEnvironment env,
                                                                        BuildType buildType, OkHttpClient okHttpClient) {
        RemoteUserFeedbackServiceApi api = ProvisionChecks.checkNotNull(instance.provideRemoteFeedbackApi(env, buildType, okHttpClient));
        return api;
    }

}

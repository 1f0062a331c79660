/*
 * Describes one named API: a name plus a ClientBuilder that creates its Client. Typed options and
 * client keys serve as generic markers. The constructor's type parameter C ties the builder and
 * the key to the same Client subtype, so a mismatched pair fails to compile. ApiOptions groups the
 * option kinds: none, an account, or a Google sign-in account.
 */
package signin.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import client.BaseClient;
import client.ClientConfig;
import client.ServiceAccessor;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import connection.ConnectedHandler;
import connection.FailureHandler;

import feature.ApiFeature;

import java.util.Set;

public final class SignInApi<O extends SignInApi.ApiOptions> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;

    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options.
         */
        NoOptions NO_OPTIONS = new NoOptions();

        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public static final class NoOptions implements ApiOptions {
            public NoOptions() {
            }
        }
    }

    /**
     * Empty classes; only the type argument tells one client type from another.
     */
    public static class AnyClientKey<C> {
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
        public ClientKey() {
        }
    }

    /**
     * Contract a built client must meet. It covers connecting, disconnecting and connection state,
     * service requests with scopes, and the features, minimum version, start action and service
     * descriptor used to connect.
     */
    public interface Client {
        boolean isConnected();

        void disconnect(String reason);

        void connect(BaseClient.ProgressCallbacks callbacks);

        void registerConnectionCallbacks(BaseClient.StatusCallbacks callbacks);

        boolean isConnecting();

        boolean requiresSignIn();

        boolean requiresGooglePlayService();

        ApiFeature[] getRequiredFeatures();

        void requestService(ServiceAccessor accessor, Set<Scope> scopes);

        Set<Scope> getScopes();

        int getMinApkVersion();

        String getStartServiceAction();

        String getServiceDescriptor();
    }

    public static abstract class BaseClientBuilder<T, O> {
        public BaseClientBuilder() {
        }
    }

    public abstract static class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        public ClientBuilder() {
        }

        @Deprecated
        public T buildClientDeprecated(Context context, Looper looper, ClientConfig config, O object, ApiClient.ConnectionCallbacks clientListener, ApiClient.ConnectionFailedListener listener) {
            // Passes its arguments straight to buildClient, so overriding buildClient covers both
            // entry points.
            return buildClient(context, looper, config, object, clientListener, listener);
        }

        /**
         * By default this throws UnsupportedOperationException, so each concrete builder must
         * override it.
         */
        public T buildClient(Context context, Looper looper, ClientConfig config, O object, ConnectedHandler clientListener, FailureHandler listener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Only name and clientBuilder are stored; clientKey fixes C when the code is compiled.
     */
    public <C extends Client> SignInApi(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}

/*
 * Checks that SignInApi keeps its name and tests its ClientBuilder. buildClientDeprecated is
 * expected to pass its arguments to buildClient and return its result, and a buildClient that is
 * not overridden throws UnsupportedOperationException.
 */
package signin.api;

import static org.junit.Assert.*;

import org.junit.Test;

public class SignInApiTest {
    static class Builder extends SignInApi.ClientBuilder<SignInApi.Client, SignInApi.ApiOptions.NoOptions> {
    }

    @Test
    public void deprecatedBuildForwards() {
        // A client proxy whose methods all return null; only its identity is compared.
        SignInApi.Client client = (SignInApi.Client) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SignInApi.Client.class}, (p, m, a) -> null);
        Builder builder = new Builder() {
            @Override
            public SignInApi.Client buildClient(android.content.Context c, android.os.Looper l, client.ClientConfig cfg,
                    SignInApi.ApiOptions.NoOptions o, connection.ConnectedHandler h, connection.FailureHandler f) {
                // Returns the client only for NO_OPTIONS, so assertSame also shows that the
                // options argument was passed through unchanged.
                return o == SignInApi.ApiOptions.NO_OPTIONS ? client : null;
            }
        };
        SignInApi<SignInApi.ApiOptions.NoOptions> api = new SignInApi<>("Api", builder, new SignInApi.ClientKey<>());
        assertEquals("Api", api.name);
        assertSame(client, api.clientBuilder.buildClientDeprecated(null, null, null, SignInApi.ApiOptions.NO_OPTIONS, null, null));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void defaultBuildClientThrows() {
        new Builder().buildClient(null, null, null, null, null, null);
    }
}

/*
 * Holds the settings an IdentityClientBuilder gathered, plus values the constructor derives from
 * them. The constructor calls n() on the builder's retryPolicy and f() on its credentialsProvider.
 * It copies serviceName, accountName, region and the interceptor list as they are. The remaining
 * fields get fixed shared instances or new objects.
 */
package app.identity;

import I3.f_2;

import R.h_2;

import app.dispatch5.e_2;

import app.flags.k_2;

import java.util.ArrayList;

import u7.x_2;

public final class IdentityClient implements k_2 {
    public final String serviceName;
    public final String accountName;
    public final x_2 region;
    public final V2.d_2 endpointResolver;
    public final x6.a_2 requestSigner;
    public final ArrayList interceptors;
    public final b3.c_2 retryStrategy;
    public final F2.a_2 authScheme;
    public final f_2 tokenSource;
    public final I2.b_2 metrics;
    public final ea.b_2 httpClient;
    public final h_2 credentials;

    public IdentityClient(IdentityClientBuilder identityClientBuilder) {
        this.httpClient = identityClientBuilder.retryPolicy.n();
        this.credentials = identityClientBuilder.credentialsProvider.f();
        this.serviceName = identityClientBuilder.serviceName;
        this.accountName = identityClientBuilder.accountName;
        this.region = identityClientBuilder.region;
        // Reads httpClient.s and accountName, so it must stay after both are assigned;
        // httpClient.s is cast to l3.b_2.
        this.endpointResolver = Q4.b_2.D0(new e_2((l3.b_2) this.httpClient.s, this.accountName));
        this.requestSigner = new x6.a_2();
        // Stores the builder's own list reference, so later additions to that list are visible
        // through this field too.
        this.interceptors = identityClientBuilder.interceptors;
        this.retryStrategy = b3.c_2.c;
        this.authScheme = F2.a_2.c;
        this.tokenSource = J9.d_2.s(f_2.a);
        this.metrics = new I2.b_2(0);
    }
}

/*
 * Collects configuration for an IdentityClient, with defaults set in the constructor. build()
 * passes the builder itself to the client constructor, which reads its fields at that moment.
 */
package app.identity;

import R.h_2;

import W2.t_2;

import java.util.ArrayList;

import u7.x_2;

public final class IdentityClientBuilder implements R3.a_2 {
    public final String serviceName;
    public final x_2 region;

    public IdentityClientBuilder() {
        this.retryPolicy = new t_2(28);
        this.credentialsProvider = new h_2(22);
        this.serviceName = "Cognito Identity";
        this.region = x_2.r;
        this.interceptors = new ArrayList<>();
    }

    /**
     * Stays null until a caller assigns it; build() passes whatever value it holds at that moment,
     * unchecked.
     */
    public String accountName;
    public final ArrayList interceptors;
    public final h_2 credentialsProvider;
    public final t_2 retryPolicy;

    @Override
    public final Object build() {
        return new IdentityClient(this);
    }
}

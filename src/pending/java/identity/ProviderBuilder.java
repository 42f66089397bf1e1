/*
 * Collects settings for an identity provider client. The constructor fixes the retry policy, the
 * cache, the provider name, an empty endpoint and an empty interceptor list, and build passes this
 * builder to a new IdentityProviderClient.
 */
package identity;

import caching.ResultCache;

import builders.ClientBuilder;

import retry.RetryPolicy;

import suppliers.ClientSupplier;

import collections.EmptyLists;

import java.util.ArrayList;

public final class ProviderBuilder implements ClientBuilder {
    public final ArrayList interceptors;
    public ClientSupplier clientSupplier;
    public final RetryPolicy retryPolicy;
    public final EmptyLists endpoint;
    public final ResultCache cache;
    public final String providerName;
    /**
     * region and clientSupplier are the only non-final settings; both start null, so set them
     * before calling build.
     */
    public String region;

    public ProviderBuilder() {
        this.retryPolicy = new RetryPolicy(28);
        this.cache = new ResultCache(22);
        this.providerName = "Cognito Identity Provider";
        this.endpoint = EmptyLists.EMPTY;
        this.interceptors = new ArrayList();
    }

    @Override
    public final Object build() {
        return new IdentityProviderClient(this);
    }
}

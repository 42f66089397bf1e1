/*
 * Builds an identity provider client from a ProviderBuilder, copying its name, region, endpoint
 * and interceptor list and deriving the remaining fields. The builder's retry policy creates a
 * scope, and that scope's config, cast to SocketConfig, feeds an HttpTransport for the region,
 * which AppIconsKt.wrap then wraps. Options, metrics, the session factory and the logger come from
 * fixed defaults rather than from the builder.
 */
package identity;

import converters.RealmValueConverter;

import caching.ResultCache;

import app.dispatch5.HttpTransport;

import runtime.ClientOptions;
import runtime.ProviderRuntime;

import transport.Transport;

import suppliers.ClientSupplier;

import defaults.DefaultClientSupplier;

import metrics.MetricsSink;

import sessions.SessionFactory;

import logging.LogSink;

import sockets.SocketConfig;

import icons.AppIconsKt;

import dimensions.DpConverter;

import collections.EmptyLists;

import java.util.ArrayList;

public final class IdentityProviderClient implements ProviderRuntime {
    public final RealmValueConverter scope;
    public final Transport transport;
    public final EmptyLists endpoint;
    public final LogSink logger;
    public final String providerName;
    public final ClientSupplier clientSupplier;
    public final MetricsSink metrics;
    public final ResultCache cache;
    public final ClientOptions options;
    public final SessionFactory session;
    public final ArrayList interceptors;
    public final String region;

    public IdentityProviderClient(ProviderBuilder providerBuilder) {
        // The scope is set first because the transport below reads its config; that config must be
        // a SocketConfig, or the cast throws ClassCastException.
        this.scope = providerBuilder.retryPolicy.createScope();
        this.cache = providerBuilder.cache.snapshot();
        this.providerName = providerBuilder.providerName;
        // The region stays null unless it was set on the builder before build.
        this.region = providerBuilder.region;
        this.endpoint = providerBuilder.endpoint;
        this.transport = AppIconsKt.wrap(new HttpTransport((SocketConfig)this.scope.config, this.region));
        ClientSupplier clientSupplier = providerBuilder.clientSupplier;
        // When the builder has no supplier, a new DefaultClientSupplier(2) is used instead.
        this.clientSupplier = clientSupplier == null ? new DefaultClientSupplier(2) : clientSupplier;
        // The builder's list itself is assigned here, so later additions to the builder's
        // interceptors also appear in this client.
        this.interceptors = providerBuilder.interceptors;
        this.options = ClientOptions.DEFAULT;
        this.metrics = MetricsSink.DEFAULT;
        this.session = DpConverter.create(SessionFactory.INSTANCE);
        this.logger = new LogSink(1);
    }
}

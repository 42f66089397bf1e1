/*
 * Consumer that passes each value, together with the stored subscription, to one of six static
 * KotlinApiFacade methods. The kind given at construction selects the method.
 */
package com.amplifyframework.kotlin.api;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;

public final class a_2 implements Consumer {
    public final KotlinApiFacade.Subscription b;

    /**
     * Kinds 0 to 4 select fixed targets, and any other value selects the last one.
     */
    public a_2(KotlinApiFacade.Subscription subscription, int kind) {
        this.a = kind;
        b = subscription;
    }

    public final int a;

    @Override
    public final void accept(Object value) {
        // Kinds 0 and 3 expect a String, 1 and 4 a GraphQLResponse, and 2 and any other kind an
        // ApiException; a value of another type throws ClassCastException.
        switch(a) {
            case 0: 
                KotlinApiFacade.h(b, (String) value);
                break;
            
            case 1: 
                KotlinApiFacade.c(b, (GraphQLResponse) value);
                break;
            
            case 2: 
                KotlinApiFacade.f(b, (ApiException) value);
                break;
            
            case 3: 
                KotlinApiFacade.b(b, (String) value);
                break;
            
            case 4: 
                KotlinApiFacade.e(b, (GraphQLResponse) value);
                break;
            
            default: 
                KotlinApiFacade.g(b, (ApiException) value);
                break;
        }
        return;
    }
}
